/*
 * Dispatches each request on its path and func_type pair to one handler and gives null for any
 * pair it does not handle. Harbor search (path habor) needs no token, and every other handled path
 * needs a known token and works mostly on the rows that server.rows returns for that account,
 * except the co-management handlers, which search and look up the ships of all companies. All
 * handlers share the server's tables and its nextId counter, so ids of ships, sailors, products,
 * operations, images and the other rows come from one sequence and are stored as strings.
 * Uncancelled reserved head counts from activeReservations guard deletes: a ship, product or
 * operation that still has bookings is kept, and a product update keeps any dated operation that
 * still has bookings even when its date is left out.
 */
package com.dalvario.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * Part of the backend stand-in ({@link BackendServer}): the endpoints of first-time setup, reservations, the company page, ships, sailors and products,
 * answered from the server's store.
 *
 * Tables: "ship", "sailor" (선장), "product", "operation" (상품의 출항일), "reservation" (고객이 한 예약, {@link BackendServer#addReservation}),
 * "board" (업체 공지; 선박에 관한 고객의 글은 커뮤니티의 "community"), "delegation" (공동관리 요청) and "harbor" ({@link BackendServer#addHarbor}).
 */
class ShipReservationArea implements BackendServer.Area {
    private final BackendServer server;

    ShipReservationArea(BackendServer server) {
        this.server = server;
    }

    /** @brief 예약·선박·상품 화면이 보내는 요청: 이 부분이 모르는 요청에는 null */
    @Override
    public Map<String, Object> answer(RecordedRequest request, String path, Map<String, String> form) {
        String funcType = form.getOrDefault("func_type", "");
        if (path.equals("habor")) {
            return harbors(form.getOrDefault("search", ""));
        }
        Map<String, Object> account = server.account("token", form.get("token"));
        if (account == null || !Arrays.asList("ship", "ship_master", "product", "product_master", "operation_master",
                "reservation_manage", "company_master", "board", "boarding_master").contains(path)) {
            return null;
        }
        switch (path + " " + funcType) {
            case "ship insert":
                return shipInsert(account, form);
            case "ship my_ship":
            case "ship detail_connect_ship":
                return BackendServer.ok(null, ships(account), null);
            case "ship delete":
                return shipDelete(account, form);
            case "ship detail_summary":
            case "ship_master detail":
                return shipDetail(account, form);
            case "ship_master update":
                return shipUpdate(account, form);
            case "ship_master sailor_detail": {
                Map<String, Object> sailor = sailor(account, form);
                return sailor == null ? BackendServer.fail("없는 선장입니다.") : BackendServer.ok(sailor, null, null);
            }
            case "ship_master sailor_update":
                return sailorUpdate(account, form);
            case "ship detail_board":
            case "board delete_request":
                return shipBoards(account, form);
            case "ship detail_month_list":
                return months();
            case "ship detail_product":
                return monthProducts(account, form);
            case "product insert":
            case "product_master update":
                return productSave(account, form);
            case "product delete":
                return productDelete(account, form);
            case "product my_product":
                return dateProducts(account, form);
            case "product_master detail":
                return productDetail(account, form);
            case "product_master operation_date_list":
                return operationDates(account, form);
            case "operation_master delete":
            case "operation_master update_exposure":
                return operationChange(account, form);
            case "reservation_manage select":
                return BackendServer.ok(null, reservationDays(account, form), null);
            case "reservation_manage reservation_list": {
                List<Map<String, Object>> days = reservationDays(account, form);
                return BackendServer.ok(null, days.isEmpty() ? days : list(days.get(0).get("operation_list")), null);
            }
            case "reservation_manage detail":
            case "reservation_manage cancel":
            case "reservation_manage reservation_all_cancel":
                return reservationChange(account, form);
            case "company_master update":
                return companyUpdate(account, form);
            case "board select":
            case "board insert":
            case "board update":
            case "board delete":
                return notice(account, form);
            case "boarding_master ship_search":
            case "boarding_master delegation_list":
            case "boarding_master delegation_request":
            case "boarding_master delegation_decide":
                return delegation(account, form);
            default:
                return null;
        }
    }

    /** @brief 표의 한 행 (이 업체의 것, 없으면 null) */
    private Map<String, Object> row(String table, Map<String, Object> account, String id) {
        for (Map<String, Object> row : server.rows(table, account)) {
            if (row.get(table + "_id").equals(id)) {
                return row;
            }
        }
        return null;
    }

    /** @brief 이 업체 표에서 key 값이 value 인 행들 (value 가 null 이면 모든 행) */
    private List<Map<String, Object>> find(String table, Map<String, Object> account, String key, Object value) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : server.rows(table, account)) {
            if (value == null || value.equals(row.get(key))) {
                found.add(row);
            }
        }
        return found;
    }

    private Map<String, Object> insert(String table, Map<String, Object> account) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put(table + "_id", String.valueOf(server.nextId++));
        row.put("company_id", account.get("company_id"));
        server.tables.computeIfAbsent(table, t -> new ArrayList<>()).add(row);
        return row;
    }

    /** @brief 폼의 값들 중 이 표의 것(keys)을 행에 옮긴다 */
    private static void copy(Map<String, String> form, Map<String, Object> row, String... keys) {
        for (String key : keys) {
            if (form.containsKey(key)) {
                row.put(key, form.get(key));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Object value) {
        return (List<Map<String, Object>>) value;
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.KOREA).format(Calendar.getInstance().getTime());
    }

    /********** 선박과 선장 **********/

    private static final String[] SHIP_KEYS = {"ship_name", "ship_number", "boarding_number", "address", "address_detail",
            "postcode", "latitude", "longitude", "sido", "gugun", "harbor_id", "fish_species", "fish_species_direct",
            "supply_service", "supply_service_detail", "convenient_facilities", "convenient_facilitie_detail", "refund_info",
            "introduce"};

    /** @brief 선박과 그 선장을 함께 등록 (첫 선박 등록의 마지막 단계) */
    private Map<String, Object> shipInsert(Map<String, Object> account, Map<String, String> form) {
        if (form.getOrDefault("ship_name", "").isEmpty()) {
            return BackendServer.fail("선박명을 입력해 주세요.");
        }
        Map<String, Object> ship = insert("ship", account);
        copy(form, ship, SHIP_KEYS);
        images(ship, form);
        Map<String, Object> sailor = insert("sailor", account);
        sailor.put("ship_id", ship.get("ship_id"));
        for (String key : new String[]{"sailor_type", "name", "mobile", "emergency_mobile", "resident_registration_number",
                "ship_officer_number", "address", "address_detail", "postcode"}) {
            sailor.put(key, form.get(key.equals("sailor_type") ? key : "sailor_" + key));
        }
        return BackendServer.ok(ship, null, "선박이 등록되었습니다.");
    }

    /** @brief 선박 사진: 남기는 사진(attach_file_ids, 수정일 때)과 새로 올린 사진(attach_file1, 2 …) */
    private void images(Map<String, Object> ship, Map<String, String> form) {
        List<Map<String, Object>> images = new ArrayList<>();
        List<String> kept = Arrays.asList(form.getOrDefault("attach_file_ids", "").split(","));
        for (Map<String, Object> image : ship.containsKey("ship_image_list") ? list(ship.get("ship_image_list")) : images) {
            if (kept.contains(image.get("attach_file_id"))) {
                images.add(image);
            }
        }
        for (int n = 1; form.containsKey("attach_file" + n); n++) {
            Map<String, Object> image = new LinkedHashMap<>();
            image.put("attach_file_id", String.valueOf(server.nextId++));
            image.put("image_url", server.url("/files/" + form.get("attach_file" + n)));
            images.add(image);
        }
        ship.put("ship_image_list", images);
        ship.put("ship_image_url", images.isEmpty() ? null : images.get(0).get("image_url"));
    }

    /** @brief 선박의 보기: 선장(captain_info "id|이름"), 항구 이름, 환불 규정(refund_memo), 상품 수 */
    private Map<String, Object> shipView(Map<String, Object> account, Map<String, Object> ship) {
        Map<String, Object> view = new LinkedHashMap<>(ship);
        for (Map<String, Object> sailor : find("sailor", account, "ship_id", ship.get("ship_id"))) {
            view.put("captain_info", sailor.get("sailor_id") + "|" + sailor.get("name"));
            view.put("captain_name", sailor.get("name"));
        }
        for (Map<String, Object> harbor : server.tables.getOrDefault("harbor", new ArrayList<>())) {
            if (harbor.get("harbor_id").equals(ship.get("harbor_id"))) {
                view.put("harbor_name", harbor.get("name"));
            }
        }
        view.put("refund_memo", ship.get("refund_info"));
        view.put("product_count", String.valueOf(find("product", account, "ship_id", ship.get("ship_id")).size()));
        return view;
    }

    private List<Map<String, Object>> ships(Map<String, Object> account) {
        List<Map<String, Object>> ships = new ArrayList<>();
        for (Map<String, Object> ship : server.rows("ship", account)) {
            ships.add(shipView(account, ship));
        }
        return ships;
    }

    private Map<String, Object> shipDetail(Map<String, Object> account, Map<String, String> form) {
        Map<String, Object> ship = row("ship", account, form.get("ship_id"));
        if (ship == null) {
            return BackendServer.fail("없는 선박입니다.");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("ship_info", shipView(account, ship));
        data.put("ship_image_list", ship.get("ship_image_list"));
        return BackendServer.ok(data, null, null);
    }

    private Map<String, Object> shipUpdate(Map<String, Object> account, Map<String, String> form) {
        Map<String, Object> ship = row("ship", account, form.get("ship_id"));
        if (ship == null) {
            return BackendServer.fail("없는 선박입니다.");
        }
        copy(form, ship, SHIP_KEYS);
        images(ship, form);
        return BackendServer.ok(ship, null, "선박 정보가 수정되었습니다.");
    }

    /** @brief 예약이 남은 선박은 지우지 않는다; 지우면 그 선장과 상품, 출항일도 지운다 */
    private Map<String, Object> shipDelete(Map<String, Object> account, Map<String, String> form) {
        Map<String, Object> ship = row("ship", account, form.get("ship_id"));
        if (ship == null) {
            return BackendServer.fail("없는 선박입니다.");
        }
        List<Map<String, Object>> products = find("product", account, "ship_id", ship.get("ship_id"));
        for (Map<String, Object> product : products) {
            if (activeReservations(account, product.get("product_id"), null) > 0) {
                return BackendServer.fail("예약이 있는 선박은 삭제할 수 없습니다.");
            }
        }
        for (Map<String, Object> product : products) {
            server.tables.computeIfAbsent("operation", t -> new ArrayList<>()).removeAll(find("operation", account, "product_id", product.get("product_id")));
        }
        server.tables.get("product").removeAll(products);
        server.tables.computeIfAbsent("sailor", t -> new ArrayList<>()).removeAll(find("sailor", account, "ship_id", ship.get("ship_id")));
        server.tables.get("ship").remove(ship);
        return BackendServer.ok(null, null, ship.get("ship_name") + " 선박이 삭제되었습니다.");
    }

    private Map<String, Object> sailor(Map<String, Object> account, Map<String, String> form) {
        return row("sailor", account, form.get("sailor_id"));
    }

    private Map<String, Object> sailorUpdate(Map<String, Object> account, Map<String, String> form) {
        Map<String, Object> sailor = sailor(account, form);
        if (sailor == null) {
            return BackendServer.fail("없는 선장입니다.");
        }
        for (String key : new String[]{"name", "mobile", "emergency_mobile", "resident_registration_number",
                "ship_officer_number", "address", "address_detail", "postcode"}) {
            if (form.containsKey("sailor_" + key)) {
                sailor.put(key, form.get("sailor_" + key));
            }
        }
        return BackendServer.ok(sailor, null, "선장 정보가 수정되었습니다.");
    }

    /** @brief 항구 검색 (이름에 검색어가 든 항구) */
    private Map<String, Object> harbors(String search) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> harbor : server.tables.getOrDefault("harbor", new ArrayList<>())) {
            if (((String) harbor.get("name")).contains(search)) {
                found.add(harbor);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("search", search);
        return BackendServer.ok(data, found, null);
    }

    /********** 상품과 출항일 **********/

    private static final String[] PRODUCT_KEYS = {"ship_id", "fishing_type", "fish_species", "fish_species_direct",
            "sailing_start_time", "sailing_end_time", "price", "fixed_number", "state", "memo"};

    /** @brief 상품 등록(insert)·수정(update): operation_date("날짜|날짜")가 그 상품의 출항일이 된다 (예약이 있는 날은 남긴다) */
    private Map<String, Object> productSave(Map<String, Object> account, Map<String, String> form) {
        boolean insert = "insert".equals(form.get("func_type"));
        Map<String, Object> product = insert ? null : row("product", account, form.get("product_id"));
        if (!insert && product == null) {
            return BackendServer.fail("없는 상품입니다.");
        }
        if (row("ship", account, insert ? form.get("ship_id") : (String) product.get("ship_id")) == null) {
            return BackendServer.fail("선박을 선택해 주세요.");
        }
        if (insert) {
            product = insert("product", account);
        }
        copy(form, product, PRODUCT_KEYS);
        product.put("ship_name", row("ship", account, (String) product.get("ship_id")).get("ship_name"));
        List<String> dates = new ArrayList<>(Arrays.asList(form.getOrDefault("operation_date", "").split("\\|")));
        dates.remove("");
        for (Map<String, Object> operation : find("operation", account, "product_id", product.get("product_id"))) {
            if (!dates.remove((String) operation.get("date")) && activeReservations(account, product.get("product_id"), operation.get("date")) == 0) {
                server.tables.get("operation").remove(operation);
            }
        }
        for (String date : dates) {
            Map<String, Object> operation = insert("operation", account);
            operation.put("product_id", product.get("product_id"));
            operation.put("date", date);
            operation.put("exposure_yn", "Y");
        }
        return BackendServer.ok(product, null, insert ? "상품이 등록되었습니다. 다른 상품을 추가로 등록하시겠습니까?" : "상품이 수정되었습니다.");
    }

    /** @brief 상품의 보기: 선박 이름, 출항 횟수와 처음·마지막 출항일, (날짜가 주어지면) 그날의 출항, 노출과 예약 인원 */
    private Map<String, Object> productView(Map<String, Object> account, Map<String, Object> product, Object date) {
        Map<String, Object> view = new LinkedHashMap<>(product);
        Map<String, Object> ship = row("ship", account, (String) product.get("ship_id"));
        view.put("ship_name", ship == null ? null : ship.get("ship_name"));
        List<String> dates = new ArrayList<>();
        for (Map<String, Object> operation : find("operation", account, "product_id", product.get("product_id"))) {
            dates.add((String) operation.get("date"));
            if (operation.get("date").equals(date)) {
                view.put("operation_id", operation.get("operation_id"));
                view.put("operation_exposure_yn", operation.get("exposure_yn"));
            }
        }
        java.util.Collections.sort(dates);
        view.put("product_operation_count", String.valueOf(dates.size()));
        view.put("first_operation_date", dates.isEmpty() ? null : dates.get(0));
        view.put("last_operation_date", dates.isEmpty() ? null : dates.get(dates.size() - 1));
        if (date != null) {
            view.put("date", date);
            int reserved = activeReservations(account, product.get("product_id"), date);
            view.put("reservation_count", String.valueOf(reserved));
            view.put("current_reservation_count", String.valueOf(reserved));
            view.put("remain_count", String.valueOf(Integer.parseInt(String.valueOf(product.getOrDefault("fixed_number", "0"))) - reserved));
        }
        return view;
    }

    /** @brief 예약이 남은 상품은 일괄 삭제하지 않는다 */
    private Map<String, Object> productDelete(Map<String, Object> account, Map<String, String> form) {
        Map<String, Object> product = row("product", account, form.get("product_id"));
        if (product == null) {
            return BackendServer.fail("없는 상품입니다.");
        }
        if (activeReservations(account, product.get("product_id"), null) > 0) {
            return BackendServer.fail("예약이 있는 상품은 삭제할 수 없습니다.");
        }
        server.tables.computeIfAbsent("operation", t -> new ArrayList<>()).removeAll(find("operation", account, "product_id", product.get("product_id")));
        server.tables.get("product").remove(product);
        return BackendServer.ok(null, null, "상품이 삭제되었습니다.");
    }

    /** @brief 그날(date) 출항하는 상품들 (ship_id 가 있으면 그 선박의 것만) */
    private Map<String, Object> dateProducts(Map<String, Object> account, Map<String, String> form) {
        List<Map<String, Object>> products = new ArrayList<>();
        for (Map<String, Object> operation : find("operation", account, "date", form.get("date"))) {
            Map<String, Object> product = row("product", account, (String) operation.get("product_id"));
            if (form.get("ship_id") == null || form.get("ship_id").equals(product.get("ship_id"))) {
                products.add(productView(account, product, form.get("date")));
            }
        }
        return BackendServer.ok(null, products, null);
    }

    private Map<String, Object> productDetail(Map<String, Object> account, Map<String, String> form) {
        Map<String, Object> product = row("product", account, form.get("product_id"));
        if (product == null) {
            return BackendServer.fail("없는 상품입니다.");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("product_info", productView(account, product, null));
        data.put("operation_list", find("operation", account, "product_id", product.get("product_id")));
        return BackendServer.ok(data, null, null);
    }

    /** @brief 선박의 출항일마다 상품 수 */
    private Map<String, Object> operationDates(Map<String, Object> account, Map<String, String> form) {
        Map<String, Integer> counts = new TreeMap<>();
        for (Map<String, Object> operation : server.rows("operation", account)) {
            Map<String, Object> product = row("product", account, (String) operation.get("product_id"));
            if (product != null && form.getOrDefault("ship_id", "").equals(product.get("ship_id"))) {
                counts.merge((String) operation.get("date"), 1, Integer::sum);
            }
        }
        List<Map<String, Object>> dates = new ArrayList<>();
        for (Map.Entry<String, Integer> count : counts.entrySet()) {
            Map<String, Object> date = new LinkedHashMap<>();
            date.put("date", count.getKey());
            date.put("product_count", String.valueOf(count.getValue()));
            dates.add(date);
        }
        return BackendServer.ok(null, dates, null);
    }

    /** @brief 그날의 출항을 지우거나(예약이 있으면 거절) 노출을 바꾼다 (all_yn Y 면 그 상품의 모든 날) */
    private Map<String, Object> operationChange(Map<String, Object> account, Map<String, String> form) {
        List<Map<String, Object>> operations = new ArrayList<>();
        for (Map<String, Object> operation : find("operation", account, "product_id", form.get("product_id"))) {
            if ("Y".equals(form.get("all_yn")) || operation.get("date").equals(form.get("date"))) {
                operations.add(operation);
            }
        }
        if (operations.isEmpty()) {
            return BackendServer.fail("없는 출항입니다.");
        }
        if ("delete".equals(form.get("func_type"))) {
            if (activeReservations(account, form.get("product_id"), form.get("date")) > 0) {
                return BackendServer.fail("예약이 있는 출항은 삭제할 수 없습니다.");
            }
            server.tables.get("operation").removeAll(operations);
            return BackendServer.ok(null, null, "출항 상품이 삭제되었습니다.");
        }
        for (Map<String, Object> operation : operations) {
            operation.put("exposure_yn", form.get("exposure_yn"));
        }
        return BackendServer.ok(null, null, "Y".equals(form.get("exposure_yn")) ? "상품이 보입니다." : "상품을 숨겼습니다.");
    }

    /** @brief 업체 예약 달력의 월 목록 (지난 3개월 ~ 이후 11개월) */
    private Map<String, Object> months() {
        List<Map<String, Object>> months = new ArrayList<>();
        for (int cnt = 0; cnt < 15; cnt++) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.add(Calendar.MONTH, cnt - 3);
            Map<String, Object> month = new LinkedHashMap<>();
            month.put("month", new SimpleDateFormat("yyyy-MM", Locale.KOREA).format(calendar.getTime()));
            month.put("month_str", String.valueOf(calendar.get(Calendar.MONTH) + 1));
            months.add(month);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("current_year", now("yyyy"));
        return BackendServer.ok(data, months, null);
    }

    /** @brief 그 달(month)에 출항하는 상품들, 선박별 */
    private Map<String, Object> monthProducts(Map<String, Object> account, Map<String, String> form) {
        List<Map<String, Object>> ships = new ArrayList<>();
        for (Map<String, Object> ship : server.rows("ship", account)) {
            List<Map<String, Object>> products = new ArrayList<>();
            for (Map<String, Object> operation : server.rows("operation", account)) {
                Map<String, Object> product = row("product", account, (String) operation.get("product_id"));
                if (ship.get("ship_id").equals(product.get("ship_id")) && ((String) operation.get("date")).startsWith(form.getOrDefault("month", ""))) {
                    products.add(productView(account, product, operation.get("date")));
                }
            }
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("ship_id", ship.get("ship_id"));
            entry.put("product_list", products);
            ships.add(entry);
        }
        return BackendServer.ok(null, ships, null);
    }

    /********** 예약 **********/

    /** @brief 상품(그날, date 가 null 이면 모든 날)의 취소되지 않은 예약 인원 */
    private int activeReservations(Map<String, Object> account, Object productId, Object date) {
        int count = 0;
        for (Map<String, Object> reservation : find("reservation", account, "product_id", productId)) {
            if ((date == null || date.equals(reservation.get("date"))) && !"CANCEL".equals(reservation.get("state"))) {
                count += Integer.parseInt((String) reservation.get("person_count"));
            }
        }
        return count;
    }

    private Map<String, Object> reservationView(Map<String, Object> account, Map<String, Object> reservation) {
        Map<String, Object> view = new LinkedHashMap<>(reservation);
        Map<String, Object> product = row("product", account, (String) reservation.get("product_id"));
        if (product != null) {
            view.putAll(productView(account, product, reservation.get("date")));
            view.putAll(reservation);
        }
        view.put("reg_date_hhii", String.valueOf(reservation.get("reg_date")).substring(11, 16));
        return view;
    }

    /**
     * @brief 예약을 날짜별로: 기간(start_date~end_date), 상태(state; CANCEL_ALL 은 일괄 취소된 것), 검색어(예약자 이름·연락처·선박),
     * 선박(ship_id)과 날짜(date)로 거른다. 하루에는 예약들(reserve_list)과 출항별 예약(operation_list)이 있다.
     */
    private List<Map<String, Object>> reservationDays(Map<String, Object> account, Map<String, String> form) {
        Map<String, Map<String, Object>> days = new TreeMap<>();
        for (Map<String, Object> reservation : server.rows("reservation", account)) {
            Map<String, Object> view = reservationView(account, reservation);
            String date = (String) view.get("date");
            String state = form.getOrDefault("state", "");
            String search = form.getOrDefault("search", "");
            if (date.compareTo(form.getOrDefault("start_date", "")) < 0 || date.compareTo(form.getOrDefault("end_date", "9")) > 0
                    || form.containsKey("date") && !date.equals(form.get("date"))
                    || form.containsKey("ship_id") && !form.get("ship_id").equals(view.get("ship_id"))
                    || state.equals("CANCEL_ALL") && !"Y".equals(view.get("all_cancel_yn"))
                    || !state.isEmpty() && !state.equals("CANCEL_ALL") && !state.equals(view.get("state"))
                    || !(view.get("reservation_name") + " " + view.get("reservation_mobile") + " " + view.get("ship_name")).contains(search)) {
                continue;
            }
            Map<String, Object> day = days.computeIfAbsent(date, d -> {
                Map<String, Object> entry = new LinkedHashMap<>();
                String[] ymd = d.split("-");
                entry.put("date", d);
                entry.put("date_mmdd", ymd[1] + "." + ymd[2]);
                entry.put("date_yyyymmdd", ymd[0] + "." + ymd[1] + "." + ymd[2]);
                entry.put("date_week", BackendServer.week(d));
                entry.put("reserve_list", new ArrayList<>());
                entry.put("operation_list", new ArrayList<>());
                return entry;
            });
            list(day.get("reserve_list")).add(view);
            Map<String, Object> operation = null;
            for (Map<String, Object> o : list(day.get("operation_list"))) {
                if (o.get("operation_id").equals(view.get("operation_id"))) {
                    operation = o;
                }
            }
            if (operation == null) {
                operation = new LinkedHashMap<>(view);
                operation.put("reserve_list", new ArrayList<>());
                operation.put("all_cancelable_yn", date.compareTo(now("yyyy-MM-dd")) >= 0 ? "Y" : "N");
                list(day.get("operation_list")).add(operation);
            }
            list(operation.get("reserve_list")).add(view);
        }
        return new ArrayList<>(days.values());
    }

    /**
     * @brief 예약 상세(detail), 취소(cancel), 출항의 일괄 취소(reservation_all_cancel, reservation_ids 와 사유):
     * 입금대기·확정인 예약만 취소되고, 상세는 바뀐 상태를 보인다
     */
    private Map<String, Object> reservationChange(Map<String, Object> account, Map<String, String> form) {
        String funcType = form.get("func_type");
        List<Map<String, Object>> reservations = new ArrayList<>();
        for (String id : form.getOrDefault(funcType.equals("reservation_all_cancel") ? "reservation_ids" : "reservation_id", "").split(",")) {
            Map<String, Object> reservation = row("reservation", account, id);
            if (reservation == null) {
                return BackendServer.fail("없는 예약입니다.");
            }
            if (!funcType.equals("detail") && !Arrays.asList("REQUEST", "CONFIRM").contains(reservation.get("state"))) {
                return BackendServer.fail("취소할 수 없는 예약입니다.");
            }
            reservations.add(reservation);
        }
        for (Map<String, Object> reservation : funcType.equals("detail") ? new ArrayList<Map<String, Object>>() : reservations) {
            reservation.put("state", "CANCEL");
            reservation.put("cancel_date", now("yyyy-MM-dd HH:mm:ss"));
            reservation.put("cancel_price", reservation.get("pay_price"));
            if (funcType.equals("reservation_all_cancel")) {
                reservation.put("all_cancel_yn", "Y");
                reservation.put("cancel_resaon", form.get("reason"));
            }
        }
        Map<String, Object> reservation = reservations.get(0);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("reservation_info", reservationView(account, reservation));
        data.put("product_info", reservationView(account, reservation));
        return BackendServer.ok(data, null, funcType.equals("detail") ? null : "예약이 취소되었습니다.");
    }

    /********** 업체 페이지 **********/

    private Map<String, Object> companyUpdate(Map<String, Object> account, Map<String, String> form) {
        if (!form.containsKey("company_main_image")) {
            return BackendServer.fail("업체 사진을 선택해 주세요.");
        }
        account.put("company_main_image", server.url("/files/" + form.get("company_main_image")));
        return BackendServer.ok(null, null, "업체 사진이 변경되었습니다.");
    }

    /** @brief 이 업체 선박(ship_id)에 관한 고객의 글(커뮤니티의 board_type TALK, LIFE …); 업체는 글의 삭제를 요청한다(delete_request) */
    @SuppressWarnings("unchecked")
    private Map<String, Object> shipBoards(Map<String, Object> account, Map<String, String> form) {
        List<Map<String, Object>> boards = new ArrayList<>();
        for (Map<String, Object> board : server.tables.getOrDefault("community", new ArrayList<>())) {
            Map<String, Object> ship = row("ship", account, String.valueOf(board.get("ship_id")));
            if (ship == null) {
                continue;
            }
            if (board.get("board_id").equals(form.get("board_id"))) {
                board.put("delete_request_yn", "Y");
                return BackendServer.ok(null, null, "삭제 요청이 접수되었습니다.");
            }
            if (form.getOrDefault("board_type", "").equals(board.get("board_type")) && form.getOrDefault("ship_id", "").equals(board.get("ship_id"))) {
                // 목록의 한 줄: 선박 이름과 글의 낚시 정보(지역)
                Map<String, Object> view = new LinkedHashMap<>(board);
                view.put("ship_name", ship.get("ship_name"));
                view.putAll((Map<String, Object>) board.getOrDefault("fishing_info", new LinkedHashMap<>()));
                boards.add(view);
            }
        }
        return form.containsKey("board_id") ? BackendServer.fail("없는 글입니다.") : BackendServer.ok(null, boards, null);
    }

    /** @brief 업체 공지(COMPANY_NOTICE): 목록, 한 건(board_id), 쓰기·고치기(내용이 있어야 한다), 지우기 */
    private Map<String, Object> notice(Map<String, Object> account, Map<String, String> form) {
        String funcType = form.get("func_type");
        Map<String, Object> board = row("board", account, form.get("board_id"));
        if (funcType.equals("select") && "COMPANY_NOTICE".equals(form.get("board_type"))) {
            List<Map<String, Object>> notices = new ArrayList<>();
            for (Map<String, Object> notice : find("board", account, "board_type", "COMPANY_NOTICE")) {
                notices.add(noticeView(account, notice));
            }
            return BackendServer.ok(null, notices, null);
        }
        if (!funcType.equals("insert") && (board == null || !"COMPANY_NOTICE".equals(board.get("board_type")))
                || funcType.equals("insert") && !"COMPANY_NOTICE".equals(form.get("board_type"))) {
            return null;
        }
        if (funcType.equals("select")) {
            return BackendServer.ok(noticeView(account, board), null, null);
        }
        if (funcType.equals("delete")) {
            server.tables.get("board").remove(board);
            return BackendServer.ok(null, null, "삭제되었습니다.");
        }
        if (form.getOrDefault("content", "").trim().isEmpty()) {
            return BackendServer.fail("내용을 입력해 주세요.");
        }
        if (board == null) {
            board = insert("board", account);
            board.put("board_type", "COMPANY_NOTICE");
            board.put("write_date", now("yyyy-MM-dd HH:mm:ss"));
        }
        board.put("content", form.get("content"));
        board.put("nickname", account.get("company_name"));
        return BackendServer.ok(noticeView(account, board), null, "등록되었습니다.");
    }

    /** @brief 요청한 업체가 보는 공지: 내 글인지(me_write_yn) */
    private static Map<String, Object> noticeView(Map<String, Object> account, Map<String, Object> notice) {
        Map<String, Object> view = new LinkedHashMap<>(notice);
        view.put("me_write_yn", notice.get("company_id").equals(account.get("company_id")) ? "Y" : "N");
        return view;
    }

    /********** 선단 관리: 공동관리 **********/

    /** @brief 모든 업체의 선박 (다른 업체의 선박을 찾고 공동관리한다) */
    private List<Map<String, Object>> allShips() {
        return server.tables.getOrDefault("ship", new ArrayList<>());
    }

    private Map<String, Object> anyShip(Object shipId) {
        for (Map<String, Object> ship : allShips()) {
            if (ship.get("ship_id").equals(shipId)) {
                return ship;
            }
        }
        return null;
    }

    /**
     * @brief 배 찾기(ship_search, 두 글자 이상), 공동관리 요청(delegation_request: 남의 배에, 대기·승인 중이 아니면),
     * 받은(RECEIVED)·보낸(SENT) 요청 목록, 배 주인의 결정(delegation_decide: APPROVED/REJECTED/REVOKED)
     */
    private Map<String, Object> delegation(Map<String, Object> account, Map<String, String> form) {
        String funcType = form.get("func_type");
        List<Map<String, Object>> delegations = server.tables.computeIfAbsent("delegation", t -> new ArrayList<>());
        if (funcType.equals("ship_search")) {
            String name = form.getOrDefault("name", "");
            if (name.length() < 2) {
                return BackendServer.fail("배 이름을 두 글자 이상 입력해주세요.");
            }
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> ship : allShips()) {
                if (((String) ship.getOrDefault("ship_name", "")).contains(name)) {
                    Map<String, Object> view = new LinkedHashMap<>(ship);
                    view.put("company_name", server.account("company_id", (String) ship.get("company_id")).get("company_name"));
                    found.add(view);
                }
            }
            return BackendServer.ok(null, found, null);
        }
        if (funcType.equals("delegation_list")) {
            boolean sent = "SENT".equals(form.get("harbor_type"));
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> delegation : delegations) {
                if (account.get("company_id").equals(delegation.get(sent ? "company_id" : "owner_company_id"))) {
                    Map<String, Object> view = new LinkedHashMap<>(delegation);
                    view.put("ship_name", anyShip(delegation.get("ship_id")).get("ship_name"));
                    view.put("company_name", server.account("company_id", (String) delegation.get("company_id")).get("company_name"));
                    found.add(view);
                }
            }
            return BackendServer.ok(null, found, null);
        }
        if (funcType.equals("delegation_request")) {
            Map<String, Object> ship = anyShip(form.get("ship_id"));
            if (ship == null || ship.get("company_id").equals(account.get("company_id"))) {
                return BackendServer.fail("다른 선장님의 배에만 요청할 수 있습니다.");
            }
            for (Map<String, Object> delegation : delegations) {
                if (delegation.get("ship_id").equals(ship.get("ship_id")) && delegation.get("company_id").equals(account.get("company_id"))
                        && Arrays.asList("REQUEST", "APPROVED").contains(delegation.get("status"))) {
                    return BackendServer.fail("이미 요청한 배입니다.");
                }
            }
            Map<String, Object> delegation = insert("delegation", account);
            delegation.put("ship_id", ship.get("ship_id"));
            delegation.put("owner_company_id", ship.get("company_id"));
            delegation.put("status", "REQUEST");
            return BackendServer.ok(delegation, null, "공동관리를 요청했습니다.");
        }
        for (Map<String, Object> delegation : delegations) {
            if (delegation.get("delegation_id").equals(form.get("plan_id")) && account.get("company_id").equals(delegation.get("owner_company_id"))) {
                delegation.put("status", form.get("status"));
                return BackendServer.ok(delegation, null, null);
            }
        }
        return BackendServer.fail("없는 요청입니다.");
    }
}
