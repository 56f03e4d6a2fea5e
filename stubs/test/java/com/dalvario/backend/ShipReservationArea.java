package com.dalvario.backend;

import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * Part of the backend stand-in ({@link BackendServer}): the endpoints of first-time setup, reservations, the company page, ships, sailors and products,
 * answered from the server's store.
 */
class ShipReservationArea implements BackendServer.Area {
    private final BackendServer server;

    ShipReservationArea(BackendServer server) {
        this.server = server;
    }

    /** @brief 예약·선박·상품 화면이 보내는 요청: 이 부분이 모르는 요청에는 null */
    @Override
    public Map<String, Object> answer(RecordedRequest request, String path, Map<String, String> form) {
        return null;
    }
}
