/*
 * Answers settlement, customer (CRM), My page, notice, event and study requests from
 * BackendServer's in-memory tables, so results depend only on the rows held there, such as those
 * that addBoarding and addContent put in. answer returns null for any path it does not take.
 * /api/crm/ requests are answered by company id without a token; the rest need a token that
 * matches an account. Settlement and cancel lists pair each payment with its boarding through
 * payments and sailing. The CRM customer list is rebuilt on every call from the company's
 * boardings, grouped by mobile number.
 */
package com.dalvario.backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * Part of the backend stand-in ({@link BackendServer}): the endpoints of settlement, customers (the CRM server, /api/crm/), My page, notices and events,
 * answered from the server's store.
 *
 * Settlement and customers are computed from the boardings ("boarding", boarding_master) and their payments ("payment", recorded by
 * boarding_master pay_result or {@link #addBoarding}) the store holds;
 * notices, events and study posts are the service's own ("notice", "event", "study"), the same for every company.
 */
public class AccountMyArea implements BackendServer.Area {
    private final BackendServer server;

    AccountMyArea(BackendServer server) {
        this.server = server;
    }

    /** @brief 승선 한 건과 그 결제 (테스트가 승선 화면을 거치지 않고 준비할 때): cancelDate 가 있으면 취소된 결제 */
    public static void addBoarding(BackendServer server, String email, String date, String name, String mobile,
                                   String price, String cancelDate) {
        synchronized (server) {
            Map<String, Object> account = server.account("email", email);
            Map<String, Object> boarding = row(server, "boarding", account.get("company_id"));
            boarding.put("boarding_date", date);
            boarding.put("name", name);
            boarding.put("mobile", mobile);
            List<Map<String, Object>> ships = server.rows("ship", account);
            List<Map<String, Object>> products = server.rows("product", account);
            boarding.put("ship_id", ships.isEmpty() ? null : ships.get(0).get("ship_id"));
            boarding.put("product_id", products.isEmpty() ? null : products.get(0).get("product_id"));
            Map<String, Object> payment = row(server, "payment", account.get("company_id"));
            payment.put("boarding_id", boarding.get("boarding_id"));
            payment.put("total_price", price);
            payment.put("pay_type", "1");
            payment.put("cancel_date", cancelDate);
        }
    }

    /** @brief 서비스의 공지(notice)·이벤트(event)·스터디(study) 글 한 건 */
    public static void addContent(BackendServer server, String table, Map<String, Object> content) {
        synchronized (server) {
            Map<String, Object> row = row(server, table, null);
            row.putAll(content);
        }
    }

    private static Map<String, Object> row(BackendServer server, String table, Object companyId) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put(table + "_id", String.valueOf(server.nextId++));
        row.put("company_id", companyId);
        server.tables.computeIfAbsent(table, t -> new ArrayList<>()).add(row);
        return row;
    }

    /** @brief 정산·고객·마이페이지 화면이 보내는 요청: 이 부분이 모르는 요청에는 null */
    @Override
    public Map<String, Object> answer(RecordedRequest request, String path, Map<String, String> form) {
        if (request.getRequestUrl().encodedPath().startsWith("/api/crm/")) {
            return crm(path, form);
        }
        String funcType = form.getOrDefault("func_type", "");
        boolean myPage = path.equals("company_master") && (funcType.equals("make_deep_link")
                || funcType.equals("company_master_boarding_write_update"));
        boolean study = path.equals("board") && ("STUDY".equals(form.get("board_type")) || "TV".equals(form.get("board_type")));
        if (!path.equals("account_manage") && !path.equals("account") && !path.equals("notice") && !path.equals("event")
                && !study && !myPage) {
            return null;
        }
        Map<String, Object> account = server.account("token", form.get("token"));
        if (account == null) {
            return BackendServer.fail("로그인이 필요합니다.");
        }
        if (path.equals("account_manage")) {
            return funcType.equals("cancel") ? cancels(account, form) : settlement(account);
        }
        if (myPage) {
            // 가입 요청 링크를 만들거나, 승선 시 휴대폰·신분증 인증 여부를 바꾼다
            if (funcType.equals("make_deep_link")) {
                account.put("join_request_deep_link", server.url("/join/" + account.get("company_id")));
            }
            for (String key : new String[]{"boarding_mobile_auth_yn", "boarding_identification_auth_yn"}) {
                if (form.containsKey(key)) {
                    account.put(key, form.get(key));
                }
            }
            return BackendServer.ok(server.userInfo(account), null, null);
        }
        if (path.equals("account")) {
            return saveAccount(account, form);
        }
        if (study) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> row : server.tables.getOrDefault("study", new ArrayList<>())) {
                if (form.get("board_type").equals(row.get("board_type"))) {
                    list.add(row);
                }
            }
            return BackendServer.ok(null, list, null);
        }
        // notice, event: 목록(select)은 최신순, detail 은 한 건
        List<Map<String, Object>> rows = new ArrayList<>(server.tables.getOrDefault(path, new ArrayList<>()));
        java.util.Collections.reverse(rows);
        if (funcType.equals("detail")) {
            for (Map<String, Object> row : rows) {
                if (row.get(path + "_id").equals(form.get(path + "_id"))) {
                    return BackendServer.ok(row, null, null);
                }
            }
            return BackendServer.fail("삭제되었거나 없는 글입니다.");
        }
        return BackendServer.ok(null, rows, null);
    }

    /** @brief 업체의 결제 한 건마다 그 승선 (취소 여부: cancelled) */
    private List<Map<String, Object>[]> payments(Map<String, Object> account, boolean cancelled) {
        List<Map<String, Object>[]> list = new ArrayList<>();
        for (Map<String, Object> payment : server.rows("payment", account)) {
            if ((payment.get("cancel_date") != null) != cancelled) {
                continue;
            }
            for (Map<String, Object> boarding : server.rows("boarding", account)) {
                if (boarding.get("boarding_id").equals(payment.get("boarding_id"))) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object>[] pair = new Map[]{payment, sailing(account, boarding)};
                    list.add(pair);
                }
            }
        }
        return list;
    }

    /** @brief 앱에서 명부에 오른 승선(출항 operation_id 가 있는)은 그 출항의 날짜·선박·상품으로 */
    private Map<String, Object> sailing(Map<String, Object> account, Map<String, Object> boarding) {
        Map<String, Object> operation = byId(account, "operation", boarding.get("operation_id"));
        if (operation.isEmpty()) {
            return boarding;
        }
        Map<String, Object> view = new LinkedHashMap<>(boarding);
        view.put("boarding_date", operation.get("date"));
        view.put("ship_id", byId(account, "product", operation.get("product_id")).get("ship_id"));
        view.put("product_id", operation.get("product_id"));
        return view;
    }

    private Map<String, Object> byId(Map<String, Object> account, String table, Object id) {
        for (Map<String, Object> row : server.rows(table, account)) {
            if (row.get(table + "_id").equals(id)) {
                return row;
            }
        }
        return new LinkedHashMap<>();
    }

    private static long price(Map<String, Object> row) {
        return Long.parseLong(String.valueOf(row.getOrDefault("total_price", "0")));
    }

    /** @brief 정산(main): 이번 달 정산 예정 금액, 선박·상품별 금액, 승선일별 정산 내역 */
    private Map<String, Object> settlement(Map<String, Object> account) {
        // The month and the expected settlement date come from the clock of the machine running
        // the test, so which payments count as this month depends on the day it runs.
        LocalDate today = LocalDate.now();
        String month = today.toString().substring(0, 7);
        long monthPrice = 0;
        Map<Object, Map<String, Object>> ships = new LinkedHashMap<>();
        Map<String, Long> days = new TreeMap<>(java.util.Collections.reverseOrder());
        for (Map<String, Object>[] pair : payments(account, false)) {
            String date = String.valueOf(pair[1].get("boarding_date"));
            days.merge(date, price(pair[0]), Long::sum);
            if (!date.startsWith(month)) {
                continue;
            }
            monthPrice += price(pair[0]);
            Map<String, Object> ship = ships.computeIfAbsent(pair[1].get("ship_id"), id -> {
                Map<String, Object> s = new LinkedHashMap<>();
                s.put("ship_id", id);
                s.put("ship_name", byId(account, "ship", id).get("ship_name"));
                s.put("total_price", "0");
                s.put("account_product_list", new ArrayList<Map<String, Object>>());
                return s;
            });
            ship.put("total_price", String.valueOf(price(ship) + price(pair[0])));
            Map<String, Object> product = new LinkedHashMap<>(byId(account, "product", pair[1].get("product_id")));
            product.put("total_price", pair[0].get("total_price"));
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> products = (List<Map<String, Object>>) ship.get("account_product_list");
            products.add(product);
        }
        List<Map<String, Object>> history = new ArrayList<>();
        for (Map.Entry<String, Long> day : days.entrySet()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("expect_account_date", day.getKey());
            item.put("account_price", String.valueOf(day.getValue()));
            item.put("state", day.getKey().startsWith(month) ? "BEFORE_CALCULATE" : "CALCULATE");
            history.add(item);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("account_price", String.valueOf(monthPrice));
        info.put("expect_account_date", today.withDayOfMonth(10).plusMonths(1).toString());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("current_month", today.getMonthValue() + "월");
        data.put("account_info", info);
        data.put("account_ship_list", new ArrayList<>(ships.values()));
        data.put("account_history_list", history);
        return BackendServer.ok(data, null, null);
    }

    /** @brief 취소 내역(cancel): start_date ~ end_date 에 취소된 결제, 선박(ship_id)을 주면 그 선박만 */
    private Map<String, Object> cancels(Map<String, Object> account, Map<String, String> form) {
        List<Map<String, Object>> list = new ArrayList<>();
        long total = 0;
        for (Map<String, Object>[] pair : payments(account, true)) {
            String day = String.valueOf(pair[0].get("cancel_date")).substring(0, 10);
            if (day.compareTo(form.get("start_date")) < 0 || day.compareTo(form.get("end_date")) > 0
                    || (form.containsKey("ship_id") && !form.get("ship_id").equals(pair[1].get("ship_id")))) {
                continue;
            }
            Map<String, Object> item = new LinkedHashMap<>(byId(account, "product", pair[1].get("product_id")));
            item.putAll(pair[0]);
            item.put("name", pair[1].get("name"));
            item.put("date", pair[1].get("boarding_date"));
            list.add(item);
            total += price(pair[0]);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("cancel_count", String.valueOf(list.size()));
        data.put("cancel_price", String.valueOf(total));
        return BackendServer.ok(data, list, null);
    }

    /** @brief 정산 계좌(insert): 은행, 계좌번호, 예금주와 계좌 증빙(처음 한 번은 필수)을 업체에 저장 */
    private Map<String, Object> saveAccount(Map<String, Object> account, Map<String, String> form) {
        String file = form.containsKey("account_file") ? form.get("account_file") : (String) account.get("account_file");
        if (form.get("account_bank") == null || form.get("account_number") == null || form.get("account_owner") == null
                || file == null) {
            return BackendServer.fail("계좌 정보를 모두 입력해 주세요.");
        }
        for (String key : new String[]{"account_bank", "account_number", "account_owner"}) {
            account.put(key, form.get(key));
        }
        account.put("account_file", file);
        return BackendServer.ok(server.userInfo(account), null, "정산 계좌가 저장되었습니다.");
    }

    /** @brief 고객관리(CRM) 서버: 고객은 업체 승선객(휴대폰 번호별), 이력은 그 승선들 */
    private Map<String, Object> crm(String path, Map<String, String> form) {
        Map<String, Object> account = server.account("company_id", form.get("companyId"));
        Map<String, Object> answer = new LinkedHashMap<>();
        if (account == null) {
            answer.put("ok", false);
            answer.put("error", "선사 정보를 확인할 수 없습니다.");
            return answer;
        }
        Map<String, Map<String, Object>> customers = customers(account);
        answer.put("ok", true);
        if (path.equals("customers")) {
            String keyword = form.getOrDefault("keyword", "");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> customer : customers.values()) {
                if (String.valueOf(customer.get("name")).contains(keyword) || String.valueOf(customer.get("phone")).contains(keyword)) {
                    Map<String, Object> item = new LinkedHashMap<>(customer);
                    item.remove("histories");
                    list.add(item);
                }
            }
            answer.put("customers", list);
        } else if (path.equals("detail") || path.equals("updateDetail")) {
            Map<String, Object> customer = customers.get(form.get("customerId"));
            if (customer == null) {
                answer.put("ok", false);
                answer.put("error", "없는 고객입니다.");
            } else if (path.equals("detail")) {
                answer.put("detail", customer);
            } else {
                Map<String, Object> note = byId(account, "customer", form.get("customerId"));
                if (note.isEmpty()) {
                    note = row(server, "customer", account.get("company_id"));
                    note.put("customer_id", form.get("customerId"));
                }
                note.put("grade", form.get("grade"));
                note.put("memo", form.get("memo"));
            }
        } else if (path.equals("saveCatch")) {
            Map<String, Object> boarding = byId(account, "boarding", form.get("historyId"));
            if (boarding.isEmpty() || form.getOrDefault("species", "").isEmpty()) {
                answer.put("ok", false);
                answer.put("error", boarding.isEmpty() ? "없는 이력입니다." : "어종을 입력해주세요.");
            } else {
                Map<String, Object> record = byId(account, "catch", form.get("historyId"));
                if (record.isEmpty()) {
                    record = row(server, "catch", account.get("company_id"));
                    record.put("catch_id", form.get("historyId"));
                }
                for (String key : new String[]{"species", "count", "size", "weight", "memo"}) {
                    record.put(key, form.get(key));
                }
            }
        } else if (path.equals("sendAll")) {
            // No message is delivered anywhere: sendAll only reports ok and the number of
            // customers when the message is not empty, and 0 otherwise.
            answer.put("ok", !form.getOrDefault("message", "").isEmpty());
            answer.put("sent", form.getOrDefault("message", "").isEmpty() ? 0 : customers.size());
        }
        return answer;
    }

    /** @brief 업체의 고객 (휴대폰 번호 → 고객 상세: 이용 횟수, 최근 이용일, 최근순 이력과 조황, 등급과 메모) */
    private Map<String, Map<String, Object>> customers(Map<String, Object> account) {
        Map<String, Map<String, Object>> customers = new LinkedHashMap<>();
        List<Map<String, Object>> boardings = new ArrayList<>(server.rows("boarding", account));
        boardings.sort((a, b) -> String.valueOf(b.get("boarding_date")).compareTo(String.valueOf(a.get("boarding_date"))));
        for (Map<String, Object> boarding : boardings) {
            Object phone = boarding.get("mobile");
            if (phone == null) {
                continue;
            }
            Map<String, Object> customer = customers.computeIfAbsent(String.valueOf(phone), id -> {
                Map<String, Object> c = new LinkedHashMap<>();
                Map<String, Object> note = byId(account, "customer", id);
                c.put("customerId", id);
                c.put("name", boarding.get("name"));
                c.put("phone", id);
                c.put("grade", note.get("grade"));
                c.put("memo", note.get("memo"));
                c.put("visitCount", 0);
                c.put("lastVisit", boarding.get("boarding_date"));
                c.put("histories", new ArrayList<Map<String, Object>>());
                return c;
            });
            customer.put("visitCount", (Integer) customer.get("visitCount") + 1);
            Map<String, Object> record = byId(account, "catch", boarding.get("boarding_id"));
            Map<String, Object> history = new LinkedHashMap<>();
            history.put("historyId", boarding.get("boarding_id"));
            history.put("date", boarding.get("boarding_date"));
            history.put("shipName", byId(account, "ship", boarding.get("ship_id")).get("ship_name"));
            history.put("productName", byId(account, "product", boarding.get("product_id")).get("product_name"));
            history.put("catchSpecies", record.get("species"));
            history.put("catchCount", record.get("count"));
            history.put("catchSize", record.get("size"));
            history.put("catchWeight", record.get("weight"));
            history.put("catchMemo", record.get("memo"));
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> histories = (List<Map<String, Object>>) customer.get("histories");
            histories.add(history);
        }
        return customers;
    }
}
