package com.dalvario.backend;

import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * Part of the backend stand-in ({@link BackendServer}): the endpoints of the face check and camera screens, and the face (/api/face/) and camera (/api/camera/) servers,
 * answered from the server's store.
 */
class FaceCameraArea implements BackendServer.Area {
    private final BackendServer server;

    FaceCameraArea(BackendServer server) {
        this.server = server;
    }

    /** @brief 얼굴·카메라 화면이 보내는 요청: 이 부분이 모르는 요청에는 null */
    @Override
    public Map<String, Object> answer(RecordedRequest request, String path, Map<String, String> form) {
        return null;
    }
}
