/*
 * Routes each request by its URL: paths under /api/face/ go to the face handlers together with the
 * SHA-256 digests of the non-empty file parts of a multipart body, paths under /api/camera/ go to
 * the camera handlers, and any other request is answered only for boarding_check_complete under
 * boarding_master with a known token. Enrolled faces, vendor cameras and ship-camera links live in
 * the server's shared tables, while the saved camera account is held by this instance. Until
 * saveAccount succeeds, play finds no camera and overview lists no cameras.
 */
package com.dalvario.backend;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartReader;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Part of the backend stand-in ({@link BackendServer}): the endpoints of the face check and camera screens, and the face (/api/face/) and camera (/api/camera/) servers,
 * answered from the server's store.
 *
 * Stands in for the face server (FaceApi): a face is the digest of the photo's bytes; enroll keeps it for a passenger of an
 * operation, identify and rosterCheckMulti find the enrolled passengers whose face is in the uploaded photos.
 * Stands in for the camera server (CameraApi) and the camera vendor's cloud (toastcam) behind it: the vendor's accounts and their
 * cameras are what {@link #addVendorCamera} put there; saveAccount keeps the server's account when the vendor accepts it,
 * overview lists its cameras beside the company's ships.
 */
public class FaceCameraArea implements BackendServer.Area {
    private final BackendServer server;
    /** @brief 카메라 서버에 저장된 토스트캠 계정 (없으면 null) */
    private Map<String, Object> cameraAccount;

    FaceCameraArea(BackendServer server) {
        this.server = server;
    }

    /** @brief 카메라 업체(토스트캠) 계정 id/pw 에 달린 카메라 한 대 (업체 클라우드에 있는 것) */
    public static void addVendorCamera(BackendServer server, String id, String pw, String serial, String name, boolean on) {
        synchronized (server) {
            Map<String, Object> cam = new LinkedHashMap<>();
            cam.put("account", id);
            cam.put("pw", pw);
            cam.put("serial", serial);
            cam.put("name", name);
            cam.put("stream", on ? "on" : "off");
            server.tables.computeIfAbsent("toastcam", t -> new ArrayList<>()).add(cam);
        }
    }

    /** @brief 얼굴·카메라 화면이 보내는 요청: 이 부분이 모르는 요청에는 null */
    @Override
    public Map<String, Object> answer(RecordedRequest request, String path, Map<String, String> form) {
        String url = request.getRequestUrl().encodedPath();
        if (url.startsWith("/api/face/")) {
            return face(path, form, faces(request));
        }
        if (url.startsWith("/api/camera/")) {
            return camera(path, form);
        }
        Map<String, Object> account = server.account("token", form.get("token"));
        if (!path.equals("boarding_master") || account == null) {
            return null;
        }
        return boarding(form.getOrDefault("func_type", ""), form, account);
    }

    // ── 탑승 (boarding_master) ──────────────────────────────────

    /** @brief 얼굴 확인을 마친 승객의 승선확정 (명부의 나머지는 BoardingArea 가 답한다) */
    private Map<String, Object> boarding(String funcType, Map<String, String> form, Map<String, Object> account) {
        if (!funcType.equals("boarding_check_complete")) {
            return null;
        }
        for (Map<String, Object> row : server.rows("boarding", account)) {
            if (row.get("boarding_id").equals(form.get("boarding_id"))) {
                row.put("boarding_yn", "Y");
                return BackendServer.ok(row, null, null);
            }
        }
        return BackendServer.fail("승선명부에 없는 승객입니다.");
    }

    // ── 얼굴 인식 서버 (/api/face/) ─────────────────────────────

    /** @brief 멀티파트 요청의 사진 파트들: 각 사진 바이트의 SHA-256 (얼굴) */
    private static List<String> faces(RecordedRequest request) {
        List<String> faces = new ArrayList<>();
        String type = request.getHeader("Content-Type");
        if (type == null || !type.startsWith("multipart/")) {
            return faces;
        }
        try (MultipartReader reader = new MultipartReader(request.getBody().clone(), type.substring(type.indexOf("boundary=") + 9))) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                okio.ByteString bytes = part.body().readByteString();
                if (part.headers().get("Content-Disposition").contains("filename=") && bytes.size() > 0) {
                    faces.add(bytes.sha256().hex());
                }
            }
        } catch (IOException e) {
            faces.clear();
        }
        return faces;
    }

    private Map<String, Object> face(String path, Map<String, String> form, List<String> photos) {
        List<Map<String, Object>> enrolled = server.tables.computeIfAbsent("face", t -> new ArrayList<>());
        List<Map<String, Object>> people = new ArrayList<>();
        String operationId = form.get("operationId");
        if (path.equals("enroll")) {
            Map<String, Object> boarding = null;
            for (Map<String, Object> row : server.tables.getOrDefault("boarding", new ArrayList<>())) {
                if (row.get("boarding_id").equals(form.get("boardingId")) && row.get("operation_id").equals(operationId)) {
                    boarding = row;
                }
            }
            if (photos.isEmpty() || boarding == null) {
                return result(false, photos.isEmpty() ? "얼굴 사진이 없습니다." : "승선명부에 없는 승객입니다.");
            }
            Map<String, Object> face = new LinkedHashMap<>();
            face.put("operationId", operationId);
            face.put("boardingId", form.get("boardingId"));
            face.put("face", photos.get(0));
            face.put("name", boarding.get("name"));
            face.put("mobile", boarding.get("mobile"));
            enrolled.add(face);
            return result(true, null);
        }
        for (Map<String, Object> face : enrolled) {
            boolean inOperation = face.get("operationId").equals(operationId);
            Map<String, Object> person = new LinkedHashMap<>();
            if (path.equals("listPersons") && inOperation) {
                person.put("name", face.get("boardingId"));
            } else if (path.equals("rosterCheckMulti") && inOperation && photos.contains(face.get("face"))) {
                person.put("status", "confirmed");
                person.put("name", face.get("boardingId"));
            } else if (path.equals("identify") && photos.contains(face.get("face"))) {
                person.put("status", "confirmed");
                person.put("name", face.get("name"));
                person.put("mobile", face.get("mobile"));
            }
            if (!person.isEmpty() && !people.contains(person)) {
                people.add(person);
            }
        }
        Map<String, Object> answer = result(true, null);
        answer.put(path.equals("listPersons") ? "persons" : "people", people);
        return answer;
    }

    private static Map<String, Object> result(boolean ok, String error) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("ok", ok);
        answer.put("error", error);
        return answer;
    }

    // ── 카메라 서버 (/api/camera/) ──────────────────────────────

    private Map<String, Object> camera(String path, Map<String, String> form) {
        List<Map<String, Object>> links = server.tables.computeIfAbsent("camera_ship", t -> new ArrayList<>());
        List<Map<String, Object>> cams = new ArrayList<>();
        for (Map<String, Object> cam : server.tables.getOrDefault("toastcam", new ArrayList<>())) {
            if (path.equals("saveAccount") ? cam.get("account").equals(form.get("id")) && cam.get("pw").equals(form.get("pw"))
                    : cameraAccount != null && cam.get("account").equals(cameraAccount.get("bizId"))) {
                cams.add(cam);
            }
        }
        if (path.equals("saveAccount")) {
            if (cams.isEmpty()) {
                return result(false, "토스트캠 계정 정보가 올바르지 않습니다.");
            }
            cameraAccount = new LinkedHashMap<>();
            cameraAccount.put("configured", true);
            cameraAccount.put("bizId", form.get("id"));
            return result(true, null);
        }
        Map<String, Object> cam = null;
        for (Map<String, Object> c : cams) {
            if (c.get("serial").equals(form.get("serial"))) {
                cam = c;
            }
        }
        if (path.equals("play")) {
            Map<String, Object> answer = result(cam != null && "on".equals(cam.get("stream")), cam == null ? "없는 카메라입니다." : "카메라가 꺼져 있습니다.");
            answer.put("hls", (boolean) answer.get("ok") ? server.url("/api/camera/hls/" + cam.get("serial") + "/index.m3u8") : null);
            return answer;
        }
        Map<String, Object> company = server.account("company_id", form.get("companyId"));
        if (company == null) {
            return result(false, "선사 정보가 없습니다.");
        }
        List<Map<String, Object>> ships = new ArrayList<>();
        Map<String, Object> target = null;
        for (Map<String, Object> row : server.rows("ship", company)) {
            Map<String, Object> ship = new LinkedHashMap<>();
            ship.put("shipId", Integer.parseInt((String) row.get("ship_id")));
            ship.put("shipName", row.get("ship_name"));
            for (Map<String, Object> link : links) {
                if (link.get("ship_id").equals(row.get("ship_id"))) {
                    ship.put("serial", link.get("serial"));
                    ship.put("liveOn", link.get("live_on"));
                    target = row.get("ship_id").equals(form.get("shipId")) ? link : target;
                }
            }
            ships.add(ship);
        }
        if (path.equals("overview")) {
            List<Map<String, Object>> cameras = new ArrayList<>();
            for (Map<String, Object> c : cams) {
                Map<String, Object> view = new LinkedHashMap<>(c);
                view.remove("pw");
                for (Map<String, Object> ship : ships) {
                    if (c.get("serial").equals(ship.get("serial"))) {
                        view.put("shipId", ship.get("shipId"));
                        view.put("shipName", ship.get("shipName"));
                    }
                }
                cameras.add(view);
            }
            Map<String, Object> answer = result(true, null);
            answer.put("cameraError", cameraAccount == null ? "토스트캠 계정이 설정되지 않았습니다." : null);
            answer.put("ships", ships);
            answer.put("cameras", cameras);
            answer.put("account", cameraAccount);
            return answer;
        }
        boolean own = false;
        for (Map<String, Object> ship : ships) {
            own |= String.valueOf(ship.get("shipId")).equals(form.get("shipId"));
        }
        if (!own) {
            return result(false, "선사의 선박이 아닙니다.");
        }
        if (target == null) {
            target = new LinkedHashMap<>();
            target.put("ship_id", form.get("shipId"));
            target.put("serial", "");
            target.put("live_on", false);
            links.add(target);
        }
        if (path.equals("setLive")) {
            target.put("live_on", Boolean.parseBoolean(form.get("on")));
            return result(true, null);
        }
        if (path.equals("assign")) {
            if (!form.get("serial").isEmpty() && cam == null) {
                return result(false, "없는 카메라입니다.");
            }
            for (Map<String, Object> link : links) {
                if (link.get("serial").equals(form.get("serial"))) {
                    link.put("serial", "");
                }
            }
            target.put("serial", form.get("serial"));
            return result(true, null);
        }
        return null;
    }
}
