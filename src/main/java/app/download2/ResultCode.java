package app.download2;

/**
 * Outcome kinds for a load; per its own note, Timeout applies only to page loads.
 */
public enum ResultCode {
    /** 成功 */
    Good,
    /** 超时（加载网页专用） */
    Timeout,
    /** 地址无效或请求失败 */
    Invalid
}
