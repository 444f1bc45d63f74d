/*
 * Progress callbacks from one feedback submission back to the screen that started it.
 */
package co.jaldera.livewallpaper.ld347087.advice;

interface AdviceListener {

    void onSubmitStart();

    void onSubmitDone();

    void onSubmitFailed(int messageResId);
}
