package com.tormerix.define;

import com.pos.sdk.utils.PosByteArray;

/** @brief APDU 한 번의 결과: 카드의 응답 데이터와 상태어(SW1 SW2) */
public class ApduResult {

    private PosByteArray rep;
    private PosByteArray sw;

    /**
     * Keeps the given buffers by reference, without copying.
     */
    public ApduResult(PosByteArray rep, PosByteArray sw) {
        this.rep = rep;
        this.sw = sw;
    }

    /** @brief 응답 데이터 */
    public PosByteArray getRep() {
        return rep;
    }
}
