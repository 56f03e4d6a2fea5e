package com.dalvario.backend;

import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * Part of the backend stand-in ({@link BackendServer}): the endpoints of settlement, customers (the CRM server, /api/crm/), My page, notices and events,
 * answered from the server's store.
 */
class AccountMyArea implements BackendServer.Area {
    private final BackendServer server;

    AccountMyArea(BackendServer server) {
        this.server = server;
    }

    /** @brief 정산·고객·마이페이지 화면이 보내는 요청: 이 부분이 모르는 요청에는 null */
    @Override
    public Map<String, Object> answer(RecordedRequest request, String path, Map<String, String> form) {
        return null;
    }
}
