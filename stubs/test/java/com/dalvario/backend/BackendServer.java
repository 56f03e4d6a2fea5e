package com.dalvario.backend;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.MultipartReader;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stand-in for the app's backend server (RetrofitClient.BASE_URL), which cannot be had here.
 *
 * An HTTP server on loopback (okhttp's MockWebServer) that answers the endpoints of RetrofitAPI, form or
 * multipart, with NetworkJson-shaped JSON (result, error_message, data, list) computed from an in-memory
 * store that earlier calls filled: join stores a company account, login checks it, mobile hands out and checks
 * an auth number (the number that the real server would send by SMS is read with {@link #authNumber}), and the
 * func_types insert/update/delete/select of the other endpoints change and read the store, per company.
 */
public class BackendServer extends Dispatcher {
    /** The keys CallRetrofit puts into every form, which are not the record's own. */
    private static final List<String> COMMON_KEYS = java.util.Arrays.asList("os", "device_id", "device_model",
            "device_push_token", "device_os_version", "user_current_app_version", "imei", "service_type",
            "client_type", "token", "func_type");
    private final MockWebServer server = new MockWebServer();
    private final Gson gson = new Gson();
    private final Random random = new Random();
    final List<Map<String, Object>> accounts = new ArrayList<>();
    final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private final Map<String, String> authNumbers = new HashMap<>();
    private final Map<String, String> authIds = new HashMap<>();
    private final Map<String, String> codes = new LinkedHashMap<>();
    /** The endpoints of each part of the app, asked in turn before the plain tables. */
    private final List<Area> areas = java.util.Arrays.asList(new BoardingArea(this), new FaceCameraArea(this),
            new ShipReservationArea(this), new AccountMyArea(this), new CommunityArea(this));
    int nextId = 1;

    /** @brief 앱 한 부분(탑승, 얼굴·카메라 …)의 엔드포인트: 그 부분이 답하지 않는 요청에는 null */
    interface Area {
        Map<String, Object> answer(RecordedRequest request, String path, Map<String, String> form);
    }

    /** @brief 서버를 띄우고 그 주소(api/app/)를 돌려준다 */
    public String start() throws IOException {
        server.setDispatcher(this);
        server.start();
        return server.url("/api/app/").toString();
    }

    /** @brief 이 서버의 한 경로 주소 (얼굴, 카메라, 고객관리 서버 대신) */
    public String url(String path) {
        return server.url(path).toString();
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    /** @brief 휴대폰 번호로 보낸 인증번호 (실서버의 SMS 대신) */
    public synchronized String authNumber(String mobile) {
        return authNumbers.get(mobile);
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().pathSegments().get(request.getRequestUrl().pathSize() - 1);
        Map<String, String> form;
        try {
            form = readForm(request);
        } catch (IOException e) {
            return new MockResponse().setResponseCode(400);
        }
        Map<String, Object> answer;
        switch (path) {
            case "join":
                answer = join(form);
                break;
            case "login":
                answer = login(form);
                break;
            case "mobile":
                answer = mobile(form);
                break;
            case "duplicate":
                answer = duplicate(form);
                break;
            case "find":
                answer = find(form);
                break;
            case "profile":
                answer = profile(form);
                break;
            case "filter":
                answer = ok(null, null, null);
                answer.put("conts", codes);
                break;
            default:
                answer = null;
                for (int i = 0; i < areas.size() && answer == null; i++) {
                    answer = areas.get(i).answer(request, path, form);
                }
                if (answer == null) {
                    answer = table(path, form);
                }
        }
        if (answer.get("page") != null) {
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody((String) answer.get("page"));
        }
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(answer));
    }

    private Map<String, String> readForm(RecordedRequest request) throws IOException {
        Map<String, String> form = new HashMap<>();
        String type = request.getHeader("Content-Type");
        Buffer body = request.getBody().clone();
        if (type != null && type.startsWith("multipart/")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9);
            try (MultipartReader reader = new MultipartReader(body, boundary)) {
                MultipartReader.Part part;
                while ((part = reader.nextPart()) != null) {
                    String disposition = part.headers().get("Content-Disposition");
                    String name = disposition.replaceAll(".*?name=\"([^\"]*)\".*", "$1");
                    if (disposition.contains("filename=")) {
                        form.put(name, disposition.replaceAll(".*filename=\"([^\"]*)\".*", "$1"));
                        part.body().readByteString();
                    } else {
                        form.put(name, part.body().readUtf8());
                    }
                }
            }
        } else {
            for (String pair : body.readUtf8().split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
        }
        return form;
    }

    private static String decode(String s) {
        return java.net.URLDecoder.decode(s, java.nio.charset.StandardCharsets.UTF_8);
    }

    static Map<String, Object> ok(Object data, List<?> list, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("result", true);
        answer.put("error_message", message);
        answer.put("data", data);
        answer.put("list", list);
        return answer;
    }

    /** @brief 날짜(yyyy-MM-dd)의 요일 (일, 월 … 토), 날짜가 없으면 null */
    static String week(Object date) {
        return date == null ? null : String.valueOf("일월화수목금토".charAt(java.time.LocalDate.parse((String) date).getDayOfWeek().getValue() % 7));
    }

    static Map<String, Object> fail(String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("result", false);
        answer.put("error_message", message);
        return answer;
    }

    Map<String, Object> account(String key, String value) {
        for (Map<String, Object> account : accounts) {
            if (value != null && value.equals(account.get(key))) {
                return account;
            }
        }
        return null;
    }

    /** @brief 서비스 코드값 한 가지 (어종, 지역, 은행 …: 관리자가 서버에 둔 값, filter 가 돌려준다) */
    public synchronized void putCode(String key, String values) {
        codes.put(key, values);
    }

    /** @brief 가입을 마친 업체 계정 (테스트가 가입 화면을 거치지 않고 준비할 때) */
    public synchronized void addCompany(String email, String password, String mobile, String companyName) {
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("email", email);
        account.put("password", password);
        account.put("mobile", mobile);
        account.put("company_name", companyName);
        account.put("representative_name", "김선장");
        account.put("company_id", String.valueOf(nextId++));
        accounts.add(account);
    }

    /** @brief 항구 (실서버가 가진 항구 목록 대신, 테스트가 넣는다) */
    public synchronized void addHarbor(String name) {
        Map<String, Object> harbor = new LinkedHashMap<>();
        harbor.put("harbor_id", String.valueOf(nextId++));
        harbor.put("name", name);
        tables.computeIfAbsent("harbor", t -> new ArrayList<>()).add(harbor);
    }

    /**
     * @brief 고객이 고객용 앱에서 한 예약 (이 앱이 만들지 않는 예약): 상품의 그날 출항에, state 는 REQUEST/CONFIRM 등.
     * 그 출항이 없으면 null, 있으면 예약 번호
     */
    public synchronized String addReservation(String productId, String date, String name, int personCount, String state) {
        for (Map<String, Object> operation : tables.getOrDefault("operation", new ArrayList<>())) {
            if (operation.get("product_id").equals(productId) && operation.get("date").equals(date)) {
                Map<String, Object> reservation = new LinkedHashMap<>();
                reservation.put("reservation_id", String.valueOf(nextId++));
                reservation.put("company_id", operation.get("company_id"));
                reservation.put("product_id", productId);
                reservation.put("date", date);
                reservation.put("reservation_code", "R" + reservation.get("reservation_id"));
                reservation.put("reservation_name", name);
                reservation.put("reservation_mobile", "0105555" + String.format("%04d", nextId));
                reservation.put("person_count", String.valueOf(personCount));
                reservation.put("state", state);
                reservation.put("pay_type", "1");
                int price = 0;
                for (Map<String, Object> product : tables.get("product")) {
                    price = product.get("product_id").equals(productId) ? Integer.parseInt(String.valueOf(product.getOrDefault("price", "0"))) : price;
                }
                reservation.put("pay_price", String.valueOf(personCount * price));
                reservation.put("total_price", reservation.get("pay_price"));
                reservation.put("reg_date", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
                if ("CANCEL".equals(state)) {
                    reservation.put("cancel_date", reservation.get("reg_date"));
                }
                tables.computeIfAbsent("reservation", t -> new ArrayList<>()).add(reservation);
                return (String) reservation.get("reservation_id");
            }
        }
        return null;
    }

    /** @brief 서비스가 내는 할인 쿠폰 (실서버의 쿠폰 목록 대신, 테스트가 넣는다): 업체마다 한 번 받는다 */
    public synchronized void addCoupon(String title, String discountValue) {
        Map<String, Object> coupon = new LinkedHashMap<>();
        coupon.put("coupon_id", String.valueOf(nextId++));
        coupon.put("title", title);
        coupon.put("discount_value", discountValue);
        tables.computeIfAbsent("coupon", t -> new ArrayList<>()).add(coupon);
    }

    private Map<String, Object> join(Map<String, String> form) {
        if (account("email", form.get("email")) != null) {
            return fail("이미 가입된 이메일입니다.");
        }
        if (!form.containsKey("mobile_auth_id") || !form.get("mobile_auth_id").equals(authIds.get(form.get("mobile")))) {
            return fail("휴대폰 인증을 진행해 주세요.");
        }
        Map<String, Object> account = new LinkedHashMap<>();
        for (String key : new String[]{"email", "password", "mobile", "company_name", "city", "region",
                "representative_name", "business_license", "representative_identification", "company_main_image"}) {
            account.put(key, form.get(key));
        }
        account.put("company_id", String.valueOf(nextId++));
        accounts.add(account);
        return ok(null, null, "가입이 완료되었습니다.");
    }

    private Map<String, Object> login(Map<String, String> form) {
        Map<String, Object> account = account("email", form.get("email"));
        if (account == null || !account.get("password").equals(form.get("password"))) {
            return fail("이메일 또는 비밀번호가 일치하지 않습니다.");
        }
        account.put("token", Long.toHexString(random.nextLong()));
        return ok(userInfo(account), null, null);
    }

    /** @brief 로그인한 업체의 회원 정보: 업체 정보, 선박, 상품 */
    Map<String, Object> userInfo(Map<String, Object> account) {
        Map<String, Object> user = new LinkedHashMap<>(account);
        user.remove("password");
        Map<String, Object> company = new LinkedHashMap<>();
        company.put("company_id", account.get("company_id"));
        company.put("company_name", account.get("company_name"));
        company.put("representative_name", account.get("representative_name"));
        company.put("admin_yn", "Y");
        for (String key : new String[]{"city", "region", "company_main_image", "account_bank", "account_number", "account_owner", "account_file",
                "join_request_deep_link", "boarding_mobile_auth_yn", "boarding_identification_auth_yn"}) {
            company.put(key, account.get(key));
        }
        company.put("ship_count", String.valueOf(rows("ship", account).size()));
        company.put("product_count", String.valueOf(rows("product", account).size()));
        user.put("company_info", company);
        user.put("ship_list", rows("ship", account));
        user.put("product_list", rows("product", account));
        return user;
    }

    private Map<String, Object> mobile(Map<String, String> form) {
        String mobile = form.get("mobile");
        if ("request".equals(form.get("func_type"))) {
            authNumbers.put(mobile, String.format("%06d", random.nextInt(1000000)));
            return ok(null, null, "인증번호가 발송되었습니다.");
        }
        if (mobile == null || !form.getOrDefault("auth_number", "").equals(authNumbers.get(mobile))) {
            return fail("인증번호가 일치하지 않습니다.");
        }
        authNumbers.remove(mobile);
        String authId = String.valueOf(nextId++);
        authIds.put(mobile, authId);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("mobile", mobile);
        data.put("mobile_auth_id", authId);
        return ok(data, null, null);
    }

    /** @brief key(EMAIL, NICKNAME …)의 값을 쓰는 계정이 있는지: data.exist_yn */
    private Map<String, Object> duplicate(Map<String, String> form) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("exist_yn", account(form.get("key").toLowerCase(), form.get("value")) != null ? "Y" : "N");
        return ok(data, null, null);
    }

    /** @brief 휴대폰 인증(mobile_auth_id)으로 찾은 계정: "select"는 이메일을, "update"는 비밀번호를 바꾼다 */
    private Map<String, Object> find(Map<String, String> form) {
        String mobile = null;
        for (Map.Entry<String, String> entry : authIds.entrySet()) {
            if (entry.getValue().equals(form.get("tmp_token"))) {
                mobile = entry.getKey();
            }
        }
        Map<String, Object> account = account("mobile", mobile);
        if (account == null) {
            return fail("가입된 계정이 없습니다.");
        }
        if ("update".equals(form.get("func_type"))) {
            account.put("password", form.get("password"));
            return ok(null, null, "비밀번호가 변경되었습니다.");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("email", account.get("email"));
        return ok(data, null, null);
    }

    private Map<String, Object> profile(Map<String, String> form) {
        Map<String, Object> account = account("token", form.get("token"));
        if (account == null) {
            return fail("로그인이 필요합니다.");
        }
        if (form.containsKey("type")) {
            // 회원 탈퇴 (type: 탈퇴 사유)
            accounts.remove(account);
            return ok(null, null, "탈퇴되었습니다.");
        }
        if ("update".equals(form.get("func_type"))) {
            for (String key : new String[]{"email", "mobile", "company_name", "city", "region", "representative_name", "nickname", "alarm_yn"}) {
                if (form.containsKey(key)) {
                    account.put(key, form.get(key));
                }
            }
        }
        return ok(userInfo(account), null, null);
    }

    /** @brief ship/ship_master는 "ship", product/product_master는 "product" 표를 쓴다 */
    private static String tableOf(String path) {
        return path.replace("_master", "");
    }

    List<Map<String, Object>> rows(String table, Map<String, Object> account) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : tables.getOrDefault(table, new ArrayList<>())) {
            if (row.get("company_id").equals(account.get("company_id"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * @brief func_type 에 따라 표에 넣고(insert) 고치고(update) 지우고(delete) 읽는다(select 목록, detail 한 건).
     * 이 대역이 아직 모르는 func_type 은 실패로 답한다.
     */
    Map<String, Object> table(String path, Map<String, String> form) {
        Map<String, Object> account = account("token", form.get("token"));
        if (account == null) {
            return fail("로그인이 필요합니다.");
        }
        String table = tableOf(path);
        String idKey = table + "_id";
        List<Map<String, Object>> rows = tables.computeIfAbsent(table, t -> new ArrayList<>());
        Map<String, Object> row = null;
        for (Map<String, Object> r : rows(table, account)) {
            if (r.get(idKey).equals(form.get(idKey))) {
                row = r;
            }
        }
        String funcType = form.getOrDefault("func_type", "select");
        if (!java.util.Arrays.asList("insert", "update", "delete", "select", "detail").contains(funcType)) {
            return fail("준비되지 않은 요청입니다: " + path + " " + funcType);
        }
        if (funcType.equals("insert")) {
            row = new LinkedHashMap<>();
            row.put(idKey, String.valueOf(nextId++));
            row.put("company_id", account.get("company_id"));
            rows.add(row);
        } else if ((funcType.equals("update") || funcType.equals("delete")) && row == null) {
            return fail("없는 항목입니다.");
        }
        if (funcType.equals("delete")) {
            rows.remove(row);
            return ok(null, null, "삭제되었습니다.");
        }
        if (funcType.equals("insert") || funcType.equals("update")) {
            for (Map.Entry<String, String> entry : form.entrySet()) {
                if (!COMMON_KEYS.contains(entry.getKey()) && !entry.getKey().equals(idKey)) {
                    row.put(entry.getKey(), entry.getValue());
                }
            }
            return ok(row, null, "저장되었습니다.");
        }
        return funcType.equals("detail") ? ok(row, null, null) : ok(null, rows(table, account), null);
    }
}
