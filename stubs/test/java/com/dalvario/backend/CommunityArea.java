package com.dalvario.backend;

import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * Part of the backend stand-in ({@link BackendServer}): the endpoints of the community (fishing life and talk, replies, reports) and the screens only SubActivity's types open,
 * answered from the server's store.
 */
class CommunityArea implements BackendServer.Area {
    private final BackendServer server;

    CommunityArea(BackendServer server) {
        this.server = server;
    }

    /** @brief 커뮤니티 화면이 보내는 요청: 이 부분이 모르는 요청에는 null */
    @Override
    public Map<String, Object> answer(RecordedRequest request, String path, Map<String, String> form) {
        return null;
    }
}
