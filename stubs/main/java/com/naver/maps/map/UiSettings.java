// Stand-in for the Naver Maps SDK's UiSettings: the map's control/logo options. Nothing is drawn here,
// so it only keeps what the app sets.
package com.naver.maps.map;

/**
 * @brief 지도 UI 설정 (줌 컨트롤, 로고)
 */
public final class UiSettings {
    private boolean zoomControlEnabled = true;
    private boolean logoClickEnabled = true;
    private int logoGravity;
    private final int[] logoMargin = new int[4];

    UiSettings() {
    }

    public void setZoomControlEnabled(boolean enabled) {
        this.zoomControlEnabled = enabled;
    }

    public void setLogoClickEnabled(boolean enabled) {
        this.logoClickEnabled = enabled;
    }

    public void setLogoGravity(int gravity) {
        this.logoGravity = gravity;
    }

    public void setLogoMargin(int left, int top, int right, int bottom) {
        logoMargin[0] = left;
        logoMargin[1] = top;
        logoMargin[2] = right;
        logoMargin[3] = bottom;
    }
}
