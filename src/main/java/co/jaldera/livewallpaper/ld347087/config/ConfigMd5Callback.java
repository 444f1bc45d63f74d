package co.jaldera.livewallpaper.ld347087.config;

public interface ConfigMd5Callback {
	public void saveMd5(String md5);
}
