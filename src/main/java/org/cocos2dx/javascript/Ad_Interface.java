package org.cocos2dx.javascript;

/**
 * What every ad singleton offers to AppActivity: init_ad must run before show_ad and close_ad.
 */
public interface Ad_Interface {
    void init_ad(AppActivity activity);

    void show_ad(AppActivity activity);

    void close_ad(AppActivity activity);

    /**
     * AdsTest expects the fail event when an ad cannot be shown and the close event when the
     * player closes it.
     */
    void set_fail_event(Runnable e);

    void set_close_event(Runnable e);

    int get_state();

    String get_ad_id();
}
