package com.dalvario.backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * Part of the backend stand-in ({@link BackendServer}): the endpoints of the dashboard and boarding screens (embarkation lists, passengers, departure report, stay, pay),
 * answered from the server's store: the day's sailings ("operation" table, one product of a ship on a date) and the
 * people on board ("boarding" table). Beside them it stands in for the address-search
 * site (RetrofitClient.ADDRESS_SEARCH_URL), a page whose JavaScript hands the chosen address to the app's bridge.
 */
class BoardingArea implements BackendServer.Area {
    private static final String ADDRESS_PAGE = "getAddressInfoWebview2";
    /** 이 부분이 답하는 boarding_master 의 func_type (나머지는 다른 부분이 답한다) */
    private static final List<String> FUNC_TYPES = Arrays.asList("select", "reservation_date_list", "boarding_dashboard_stat",
            "boarding_dashboard", "mobile_search", "contact_search", "transfer_plan_list", "pay_result", "boarding_delete",
            "face_detection_boarding_check", "detail", "boarding_list", "boarding_add", "boarding_operation_delete",
            "harbor_update", "time_update", "trip_fee_set", "trip_fee_get", "send_report", "update_report",
            "stay_police_notify", "stay_update", "stay_carryover", "stay_disembark", "stay_transfer");
    private final BackendServer server;
    /** 도로명 주소 목록 (주소 검색 사이트의 자료) */
    private final List<Map<String, Object>> addresses = new ArrayList<>();

    BoardingArea(BackendServer server) {
        this.server = server;
        String[][] roads = {{"32132", "충청남도", "태안군", "충청남도 태안군 근흥면 안흥1길 10"},
                {"32133", "충청남도", "태안군", "충청남도 태안군 근흥면 신진길 25"},
                {"33515", "충청남도", "보령시", "충청남도 보령시 대천항중앙길 30"}};
        for (String[] road : roads) {
            addresses.add(record("postcode", road[0], "sido", road[1], "gugun", road[2], "roadAddress", road[3], "address", road[3]));
        }
    }

    private static Map<String, Object> record(Object... keyValues) {
        Map<String, Object> record = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            record.put((String) keyValues[i], keyValues[i + 1]);
        }
        return record;
    }

    /** @brief 탑승 화면이 보내는 요청: 이 부분이 모르는 요청에는 null */
    @Override
    public Map<String, Object> answer(RecordedRequest request, String path, Map<String, String> form) {
        if (path.equals(ADDRESS_PAGE)) {
            return addressPage(request.getRequestUrl().queryParameter("keyword"));
        }
        String funcType = form.getOrDefault("func_type", "");
        boolean mine = (path.equals("boarding_master") && FUNC_TYPES.contains(funcType))
                || (path.equals("product_master") && funcType.equals("direct_product_add"))
                || (path.equals("ship_master") && (funcType.equals("sailor_list") || funcType.equals("captain_list")));
        if (!mine) {
            return null;
        }
        Map<String, Object> account = server.account("token", form.get("token"));
        if (account == null) {
            return BackendServer.fail("로그인이 필요합니다.");
        }
        if (path.equals("product_master")) {
            return productAdd(account, form);
        } else if (path.equals("ship_master")) {
            return crew(account, form.get("ship_id"), funcType.equals("captain_list") ? "CAPTAIN" : "SAILOR");
        }
        Map<String, Object> operation = find(server.rows("operation", account), "operation_id", form.get("operation_id"));
        Map<String, Object> boarding = find(server.rows("boarding", account), "boarding_id", form.get("boarding_id"));
        switch (funcType) {
            case "select":
                return BackendServer.ok(null, operations(account, form.get("boarding_date")), null);
            case "reservation_date_list":
                return dateList(account);
            case "boarding_dashboard_stat":
                return dashboardStat(account);
            case "boarding_dashboard":
                return dashboardList(account, form.get("boarding_yn"), form.getOrDefault("order_by", "new"));
            case "mobile_search":
            case "contact_search":
                return BackendServer.ok(customer(account, form.get("name"), form.get("mobile")), null, null);
            case "transfer_plan_list":
                return BackendServer.ok(null, plans(account, form.get("ship_id")), null);
            case "pay_result":
                return payResult(account, form.get("pay_result"));
            case "boarding_delete":
            case "face_detection_boarding_check":
                return boarding == null ? BackendServer.fail("없는 승선자입니다.") : boardingChange(boarding, funcType, form);
            default:
                return operation == null ? BackendServer.fail("없는 출항입니다.") : operationChange(account, operation, funcType, form);
        }
    }

    private static Map<String, Object> find(List<Map<String, Object>> rows, String key, String value) {
        for (Map<String, Object> row : rows) {
            if (value != null && value.equals(row.get(key))) {
                return row;
            }
        }
        return null;
    }

    private static boolean is(Map<String, Object> row, String key, String value) {
        return value.equals(row.get(key));
    }

    /** @brief 한 출항에 탄 사람들 (선장, 선원, 승객) */
    private List<Map<String, Object>> boardings(Map<String, Object> account, Object operationId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : server.rows("boarding", account)) {
            if (operationId.equals(row.get("operation_id"))) {
                list.add(row);
            }
        }
        return list;
    }

    /** @brief 출항 한 건: 그 상품의 선박·어종·시각·정원에 선박 이름, 상태, 인원을 표에서 셈해 붙인다 */
    private Map<String, Object> view(Map<String, Object> account, Map<String, Object> operation) {
        Map<String, Object> product = find(server.rows("product", account), "product_id", String.valueOf(operation.get("product_id")));
        Map<String, Object> view = new LinkedHashMap<>(product == null ? operation : product);
        view.putAll(operation);
        Map<String, Object> ship = find(server.rows("ship", account), "ship_id", String.valueOf(view.get("ship_id")));
        if (ship != null) {
            view.put("ship_name", ship.get("ship_name"));
        }
        view.putIfAbsent("status", "0");
        view.put("status_comment", Arrays.asList("출항신고 전", "탑승중", "", "입항", "", "출항중")
                .get(Integer.parseInt((String) view.get("status"))));
        view.put("feature_stay_yn", is(view, "fishing_type", "ROCKS_ON_THE_SEASHORE") ? "Y" : "N");
        int[] counts = new int[3];
        for (Map<String, Object> row : boardings(account, operation.get("operation_id"))) {
            counts[Arrays.asList("CAPTAIN", "SAILOR", "USER").indexOf(row.get("boarding_type"))]++;
        }
        view.put("boarding_captain_count", String.valueOf(counts[0]));
        view.put("boarding_sailor_count", String.valueOf(counts[1]));
        view.put("boarding_count", String.valueOf(counts[2]));
        view.put("boarding_total_count", String.valueOf(counts[0] + counts[1] + counts[2]));
        return view;
    }

    private List<Map<String, Object>> operations(Map<String, Object> account, String date) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : server.rows("operation", account)) {
            if (date == null || date.equals(row.get("date"))) {
                list.add(view(account, row));
            }
        }
        return list;
    }

    /** @brief 출항이 있는 날짜들 (달력 표시) */
    private Map<String, Object> dateList(Map<String, Object> account) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : server.rows("operation", account)) {
            list.add(record("date", row.get("date")));
        }
        return BackendServer.ok(null, list, null);
    }

    /** @brief 선박의 상품으로 그 날의 출항을 만든다 */
    private Map<String, Object> productAdd(Map<String, Object> account, Map<String, String> form) {
        Map<String, Object> ship = find(server.rows("ship", account), "ship_id", form.get("ship_id"));
        Map<String, Object> product = null;
        for (Map<String, Object> row : server.rows("product", account)) {
            if (ship != null && (is(row, "ship_id", form.get("ship_id")) || ship.get("ship_name").equals(row.get("ship_name")))) {
                product = row;
            }
        }
        if (product == null) {
            return BackendServer.fail("선박에 등록된 상품이 없습니다.");
        }
        Map<String, Object> operation = new LinkedHashMap<>();
        operation.put("operation_id", String.valueOf(server.nextId++));
        operation.put("company_id", account.get("company_id"));
        operation.put("product_id", product.get("product_id"));
        operation.put("date", form.get("date"));
        operation.put("status", "0");
        server.tables.computeIfAbsent("operation", t -> new ArrayList<>()).add(operation);
        return BackendServer.ok(view(account, operation), null, "상품이 추가되었습니다.");
    }

    /** @brief 출항 한 건에 대한 요청 (상세, 명부, 추가, 신고, 상태, 체류 …) */
    private Map<String, Object> operationChange(Map<String, Object> account, Map<String, Object> operation,
                                                String funcType, Map<String, String> form) {
        List<Map<String, Object>> aboard = boardings(account, operation.get("operation_id"));
        switch (funcType) {
            case "detail":
                return BackendServer.ok(view(account, operation), null, null);
            case "boarding_list":
                // sailor_info_yn=Y: 선장과 선원만
                aboard.removeIf(row -> "Y".equals(form.get("sailor_info_yn")) && "USER".equals(row.get("boarding_type")));
                return BackendServer.ok(null, aboard, null);
            case "boarding_add":
                return boardingAdd(account, operation, aboard, form);
            case "boarding_operation_delete":
                if (!aboard.isEmpty()) {
                    return BackendServer.fail("승선자가 있는 출항은 삭제할 수 없습니다.");
                }
                server.tables.get("operation").remove(operation);
                return BackendServer.ok(null, null, "삭제되었습니다.");
            case "harbor_update":
                Map<String, Object> harbor = find(server.tables.getOrDefault("harbor", new ArrayList<>()), "harbor_id", form.get("harbor_id"));
                String side = "DEPART".equals(form.get("harbor_type")) ? "departure_harbor" : "enter_harbor";
                operation.put(side + "_id", harbor.get("harbor_id"));
                operation.put(side + "_name", harbor.get("name"));
                return BackendServer.ok(null, null, "항구가 변경되었습니다.");
            case "time_update":
                operation.put("START".equals(form.get("time_type")) ? "sailing_start_time2" : "sailing_end_time2", form.get("time_value"));
                return BackendServer.ok(null, null, "시각이 변경되었습니다.");
            case "trip_fee_set":
                operation.put("trip_fee", form.get("trip_fee"));
                return BackendServer.ok(null, null, null);
            case "trip_fee_get":
                return BackendServer.ok(record("trip_fee", operation.get("trip_fee")), null, null);
            case "send_report":
                if (operation.get("departure_harbor_id") == null || operation.get("enter_harbor_id") == null) {
                    return BackendServer.fail("출항 항구와 입항 항구를 선택해 주세요.");
                }
                operation.put("police_mobile", form.get("police_mobile"));
                operation.put("status", "1");
                return BackendServer.ok(null, null, "출항신고가 접수되었습니다.");
            case "update_report":
                String now = (String) operation.getOrDefault("status", "0");
                String next = form.get("status");
                if ("0".equals(now) || "3".equals(now) || next == null) {
                    return BackendServer.fail("0".equals(now) ? "출항신고를 먼저 해 주세요." : "3".equals(now) ? "이미 입항한 출항입니다." : "바꿀 상태가 없습니다.");
                }
                operation.put("status", next);
                return BackendServer.ok(null, null, "5".equals(next) ? "상태가 출항으로 변경되었습니다." : "상태가 입항으로 변경되었습니다.");
            case "stay_police_notify":
                int stay = 0;
                for (Map<String, Object> row : aboard) {
                    stay += row.get("stay_type") != null ? 1 : 0;
                }
                return stay == 0 ? BackendServer.fail("체류자가 없습니다.") : BackendServer.ok(null, null, "체류자 " + stay + "명을 해경에 신고했습니다.");
            default:
                return stay(account, operation, aboard, funcType, form);
        }
    }

    /** @brief 명부에 선장·선원·승객을 올린다: 같은 번호가 이미 있으면 거절 */
    private Map<String, Object> boardingAdd(Map<String, Object> account, Map<String, Object> operation,
                                            List<Map<String, Object>> aboard, Map<String, String> form) {
        for (Map<String, Object> row : aboard) {
            if (row.get("mobile") != null && row.get("mobile").equals(form.get("mobile"))) {
                return BackendServer.fail("이미 승선 명부에 있는 연락처입니다.");
            }
        }
        Map<String, Object> row = new LinkedHashMap<>(form);
        row.keySet().removeAll(Arrays.asList("os", "device_id", "device_model", "device_push_token", "device_os_version",
                "user_current_app_version", "imei", "service_type", "client_type", "token", "func_type", "face_image"));
        row.put("boarding_id", String.valueOf(server.nextId++));
        row.put("company_id", account.get("company_id"));
        row.putIfAbsent("boarding_yn", "N");
        row.put("direct_pay_yn", "N");
        row.put("face_reg_yn", form.containsKey("face_image") ? "y" : "n");
        if (!"USER".equals(row.get("boarding_type"))) {
            Map<String, Object> known = customer(account, row.get("name"), row.get("mobile"));
            row.putIfAbsent("sailor_id", known != null && known.get("sailor_id") != null ? known.get("sailor_id") : String.valueOf(server.nextId++));
            row.put("ship_id", view(account, operation).get("ship_id"));
        }
        server.tables.computeIfAbsent("boarding", t -> new ArrayList<>()).add(row);
        return BackendServer.ok(row, null, "승선 명부에 등록되었습니다.");
    }

    /** @brief 얼굴 확인 탑승, 명부에서 빼기 */
    private Map<String, Object> boardingChange(Map<String, Object> boarding, String funcType, Map<String, String> form) {
        if (funcType.equals("boarding_delete")) {
            server.tables.get("boarding").remove(boarding);
            return BackendServer.ok(null, null, "삭제되었습니다.");
        }
        // 얼굴 인식 엔진 대신: 등록한 얼굴이 있는 승선자의 사진이면 탑승 처리
        if (!is(boarding, "face_reg_yn", "y") || form.getOrDefault("face_image", "").isEmpty()) {
            return BackendServer.fail("등록된 얼굴 정보가 없습니다.");
        }
        boarding.put("boarding_yn", "Y");
        return BackendServer.ok(null, null, "승선되었습니다.");
    }

    /** @brief 예전에 탔던 손님 (이름이나 연락처로 찾는다): 두 화면이 읽는 이름으로 함께 준다 */
    private Map<String, Object> customer(Map<String, Object> account, Object name, Object mobile) {
        Map<String, Object> found = null;
        for (Map<String, Object> row : server.rows("boarding", account)) {
            if ((mobile == null || mobile.equals(row.get("mobile"))) && (name == null || name.equals(row.get("name")))) {
                found = new LinkedHashMap<>(row);
            }
        }
        if (found != null) {
            found.put("sex", found.get("gender"));
            found.put("phone_number", found.get("mobile"));
            found.put("emergency_phone", found.get("emergency_mobile"));
            found.put("residence_addr", found.get("address"));
        }
        return found;
    }

    /** @brief 선박에 탔던 선원(선장) 목록: 사람마다 한 번 */
    private Map<String, Object> crew(Map<String, Object> account, String shipId, String type) {
        Map<Object, Map<String, Object>> crew = new LinkedHashMap<>();
        for (Map<String, Object> row : server.rows("boarding", account)) {
            if (is(row, "boarding_type", type) && shipId != null && is(row, "ship_id", shipId)) {
                crew.put(row.get("sailor_id"), row);
            }
        }
        return BackendServer.ok(null, new ArrayList<>(crew.values()), null);
    }

    /** @brief 오늘 출항들의 탑승 통계: 대기, 탑승, 취소(하선), 시간 초과(출항 뒤에도 타지 않음) */
    private Map<String, Object> dashboardStat(Map<String, Object> account) {
        List<Map<String, Object>> today = operations(account, LocalDate.now().toString());
        int wait = 0, boarded = 0, cancel = 0, over = 0;
        for (Map<String, Object> operation : today) {
            boolean departed = is(operation, "status", "5") || is(operation, "status", "3");
            for (Map<String, Object> row : boardings(account, operation.get("operation_id"))) {
                if (!"USER".equals(row.get("boarding_type"))) {
                    continue;
                }
                if (is(row, "boarding_yn", "D")) {
                    cancel++;
                } else if (is(row, "boarding_yn", "Y")) {
                    boarded++;
                } else if (departed) {
                    over++;
                } else {
                    wait++;
                }
            }
        }
        Map<String, Object> data = record("boarding_wait_count", String.valueOf(wait), "boarding_count", String.valueOf(boarded),
                "boarding_cancel_count", String.valueOf(cancel), "time_over_boarding_count", String.valueOf(over));
        return BackendServer.ok(data, today, null);
    }

    /** @brief 오늘 출항의 승객 (탑승 대기 N / 탑승 Y), 배와 상품, 출항일과 시각을 붙여서: 최근 등록순(new), 선박 이름순(shipName), 이름순(username) */
    private Map<String, Object> dashboardList(Map<String, Object> account, String boardingYn, String orderBy) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> operation : operations(account, LocalDate.now().toString())) {
            for (Map<String, Object> row : boardings(account, operation.get("operation_id"))) {
                if ("USER".equals(row.get("boarding_type")) && boardingYn.equals(row.get("boarding_yn"))) {
                    Map<String, Object> item = new LinkedHashMap<>(row);
                    for (String key : new String[]{"ship_name", "fishing_type", "fish_species", "fish_species_direct", "date",
                            "sailing_start_time", "sailing_end_time"}) {
                        item.put(key, operation.get(key));
                    }
                    list.add(item);
                }
            }
        }
        String key = orderBy.equals("shipName") ? "ship_name" : "name";
        list.sort(orderBy.equals("new") ? (a, b) -> Integer.parseInt((String) b.get("boarding_id")) - Integer.parseInt((String) a.get("boarding_id"))
                : (a, b) -> String.valueOf(a.get(key)).compareTo(String.valueOf(b.get(key))));
        return BackendServer.ok(null, list, null);
    }

    /** @brief 선박의 환승 계획 (배 연결 관리에서 저장한 것) */
    private List<Map<String, Object>> plans(Map<String, Object> account, String shipId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : server.rows("transfer_plan", account)) {
            if (shipId.equals(row.get("ship_id"))) {
                list.add(row);
            }
        }
        return list;
    }

    /** @brief 체류, 이월, 하선, 환승: 고른 승객(boarding_ids)에게 */
    private Map<String, Object> stay(Map<String, Object> account, Map<String, Object> operation,
                                     List<Map<String, Object>> aboard, String funcType, Map<String, String> form) {
        Object target = null;
        if (funcType.equals("stay_carryover")) {
            // 같은 배의 바로 다음 출항
            Map<String, Object> next = null;
            Object shipId = view(account, operation).get("ship_id");
            for (Map<String, Object> row : server.rows("operation", account)) {
                String date = String.valueOf(row.get("date"));
                if (String.valueOf(view(account, row).get("ship_id")).equals(String.valueOf(shipId))
                        && date.compareTo(String.valueOf(operation.get("date"))) > 0
                        && (next == null || date.compareTo(String.valueOf(next.get("date"))) < 0)) {
                    next = row;
                }
            }
            target = next == null ? null : next.get("operation_id");
        } else if (funcType.equals("stay_transfer")) {
            Map<String, Object> other = find(server.rows("operation", account), "operation_id", form.get("transfer_operation_id"));
            target = other == null ? null : other.get("operation_id");
        }
        if (target == null && (funcType.equals("stay_carryover") || funcType.equals("stay_transfer"))) {
            return BackendServer.fail(funcType.equals("stay_carryover") ? "이월할 다음 출항이 없습니다." : "갈아탈 출항이 없습니다.");
        }
        List<String> ids = Arrays.asList(form.getOrDefault("boarding_ids", "").split(","));
        int count = 0;
        for (Map<String, Object> row : aboard) {
            if (!ids.contains(row.get("boarding_id"))) {
                continue;
            }
            count++;
            if (funcType.equals("stay_update")) {
                row.put("stay_type", form.get("stay_type"));
                row.put("stay_point", form.get("stay_point"));
            } else if (funcType.equals("stay_disembark")) {
                row.put("boarding_yn", "D");
                row.remove("stay_type");
            } else {
                row.put("operation_id", target);
            }
        }
        return count == 0 ? BackendServer.fail("승객을 선택해주세요.") : BackendServer.ok(null, null, count + "명을 처리했습니다.");
    }

    /** @brief 결제 앱의 결과 (extras 의 JSON): inputTag1 의 승선자를 결제(또는 결제 취소) 처리, 정산이 세는 결제("payment")에 기록 */
    private Map<String, Object> payResult(Map<String, Object> account, String json) {
        Map<String, String> result = new Gson().fromJson(json, new TypeToken<Map<String, String>>() { }.getType());
        Map<String, Object> boarding = find(server.rows("boarding", account), "boarding_id", result.get("inputTag1"));
        if (boarding == null || !"0000".equals(result.get("resultCode"))) {
            return BackendServer.fail("결제가 완료되지 않았습니다.");
        }
        boolean paid = is(boarding, "direct_pay_yn", "Y");
        boarding.put("direct_pay_yn", paid ? "N" : "Y");
        boarding.put("pay_amount", paid ? null : result.get("amount"));
        boarding.put("pay_approval_no", paid ? null : result.get("approvalNo"));
        boarding.put("pay_approval_date", paid ? null : result.get("approvalDate"));
        if (!paid) {
            Map<String, Object> payment = record("payment_id", String.valueOf(server.nextId++), "company_id", account.get("company_id"),
                    "boarding_id", boarding.get("boarding_id"), "total_price", result.get("amount"), "pay_type", "1");
            server.tables.computeIfAbsent("payment", t -> new ArrayList<>()).add(payment);
        } else {
            for (Map<String, Object> payment : server.rows("payment", account)) {
                if (boarding.get("boarding_id").equals(payment.get("boarding_id")) && payment.get("cancel_date") == null) {
                    payment.put("cancel_date", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
                }
            }
        }
        return BackendServer.ok(null, null, paid ? "결제가 취소되었습니다." : "결제되었습니다.");
    }

    /**
     * @brief 주소 검색 사이트 대신 내는 페이지: 검색어가 든 주소마다 한 줄, 누르면 페이지의 스크립트가
     * Android.getAddressInfo({"ADDRESS_DATA": 주소}) 로 앱에 넘긴다.
     */
    private Map<String, Object> addressPage(String keyword) {
        StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body>")
                .append("<form><input name=\"keyword\"><button>검색</button></form><ul>");
        Gson gson = new Gson();
        for (Map<String, Object> address : addresses) {
            if (keyword != null && ((String) address.get("address")).contains(keyword)) {
                String json = gson.toJson(record("ADDRESS_DATA", address)).replace("'", "&#39;");
                page.append("<li data-json='").append(json)
                        .append("' onclick=\"Android.getAddressInfo(this.dataset.json)\">").append(address.get("roadAddress")).append("</li>");
            }
        }
        return record("page", page.append("</ul></body></html>").toString());
    }
}
