package com.dalvario.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * Part of the backend stand-in ({@link BackendServer}): the endpoints of the community (fishing life and talk, replies, reports) and the screens only SubActivity's types open,
 * answered from the server's store.
 *
 * Community posts (board_type LIFE, TALK, REVIEW) are kept in the table "community" and are seen by every company; a post
 * holds its attached files, its fishing info (species, place …), its replies ("reply"), likes ("like") and reports ("report").
 * For the customer screens only SubActivity's types open: ship "detail" (the ship, its products as that day's
 * sailings, its reviews), ship likes ("ship_like"), coupons ("coupon", {@link BackendServer#addCoupon}) downloaded into a company's own ("user_coupon"),
 * and reservations ("reservation": insert, detail with the ship, product and review, list).
 */
class CommunityArea implements BackendServer.Area {
    /** @brief 커뮤니티 게시판 종류 */
    private static final List<String> BOARD_TYPES = Arrays.asList("LIFE", "TALK", "REVIEW");
    /** @brief 조행기의 낚시 정보 항목 */
    private static final String[] FISHING_KEYS = {"fishing_type", "fishing_date", "fish_species", "bait", "tide",
            "fishing_technique", "address", "address_detail", "sido", "gugun", "latitude", "longitude",
            "ranking_challenge_yn", "service_use_yn"};
    private final BackendServer server;

    CommunityArea(BackendServer server) {
        this.server = server;
    }

    /** @brief 커뮤니티 화면이 보내는 요청: 이 부분이 모르는 요청에는 null */
    @Override
    public Map<String, Object> answer(RecordedRequest request, String path, Map<String, String> form) {
        if (!Arrays.asList("board", "reply", "report", "act", "coupon", "reservation", "ship").contains(path)) {
            return null;
        }
        String funcType = form.getOrDefault("func_type", "");
        Map<String, Object> post = find("community", "board_id", form.get("board_id"));
        boolean community = BOARD_TYPES.contains(form.get("board_type")) || post != null;
        if ((path.equals("board") && !community) || (path.equals("ship") && !funcType.equals("detail"))) {
            return null;
        }
        Map<String, Object> account = server.account("token", form.get("token"));
        if (account == null) {
            return BackendServer.fail("로그인이 필요합니다.");
        }
        switch (path) {
            case "board":
                return board(account, funcType, post, form);
            case "reply":
                return reply(account, funcType, post, form);
            case "report":
                return report(account, form);
            case "act":
                return form.get("ship_id") != null ? likeShip(account, form) : act(account, post, form);
            case "coupon":
                return coupon(account, funcType, form);
            case "ship":
                return ship(account, form);
            default:
                return reservation(account, funcType, form);
        }
    }

    /** @brief 선박 상세: 선박 정보(찜 여부), 사진, 그 선박의 상품, 후기 */
    private Map<String, Object> ship(Map<String, Object> account, Map<String, String> form) {
        Map<String, Object> ship = find("ship", "ship_id", form.get("ship_id"));
        if (ship == null) {
            return BackendServer.fail("없는 선박입니다.");
        }
        Map<String, Object> info = new LinkedHashMap<>(ship);
        info.put("date", form.get("date"));
        info.put("date_week", BackendServer.week(form.get("date")));
        info.put("me_like_yn", find("ship_like", "key", account.get("company_id") + "/" + ship.get("ship_id")) != null ? "Y" : "N");
        List<Map<String, Object>> products = new ArrayList<>();
        for (Map<String, Object> product : table("product")) {
            if (ship.get("ship_id").equals(product.get("ship_id")) || (ship.get("ship_name") != null
                    && ship.get("ship_name").equals(product.get("ship_name")))) {
                // 그 날의 출조: 상품과 날짜
                Map<String, Object> operation = new LinkedHashMap<>(product);
                operation.put("date", form.get("date"));
                operation.put("operation_id", product.get("product_id") + "@" + form.get("date"));
                products.add(operation);
            }
        }
        List<Map<String, Object>> reviews = new ArrayList<>();
        for (Map<String, Object> row : table("community")) {
            if ("REVIEW".equals(row.get("board_type")) && ship.get("ship_id").equals(row.get("ship_id"))) {
                reviews.add(view(account, row));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("ship_info", info);
        data.put("ship_image_list", ship.getOrDefault("attach_file", new ArrayList<>()));
        data.put("ship_product_list", products);
        data.put("ship_review_list", reviews);
        return BackendServer.ok(data, null, null);
    }

    /** @brief 선박 찜하기(like)와 해제(like_cancel) */
    private Map<String, Object> likeShip(Map<String, Object> account, Map<String, String> form) {
        String key = account.get("company_id") + "/" + form.get("ship_id");
        table("ship_like").removeIf(like -> like.get("key").equals(key));
        if ("like".equals(form.get("action_type"))) {
            Map<String, Object> like = new LinkedHashMap<>();
            like.put("key", key);
            table("ship_like").add(like);
        }
        return BackendServer.ok(null, null, null);
    }

    /** @brief 예약(insert), 예약 상세(detail: 예약·선박·상품·후기), 내 예약 목록(list) */
    private Map<String, Object> reservation(Map<String, Object> account, String funcType, Map<String, String> form) {
        if (funcType.equals("list")) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> row : server.rows("reservation", account)) {
                list.add(reservationInfo(row));
            }
            return BackendServer.ok(null, list, null);
        }
        Map<String, Object> reservation = find("reservation", "reservation_id", form.get("reservation_id"));
        if (funcType.equals("insert")) {
            Map<String, Object> product = find("product", "product_id", form.get("product_id"));
            if (product == null) {
                return BackendServer.fail("없는 상품입니다.");
            }
            if (isBlank(form.get("reservation_name")) || isBlank(form.get("reservation_mobile"))) {
                return BackendServer.fail("예약자 정보를 입력해 주세요.");
            }
            reservation = new LinkedHashMap<>();
            reservation.put("reservation_id", nextId());
            reservation.put("company_id", account.get("company_id"));
            reservation.put("state", "REQUEST");
            for (String key : new String[]{"product_id", "operation_id", "person_count", "reservation_name",
                    "reservation_mobile", "user_coupon_id", "etc_memo", "bank_owner_name", "pay_type"}) {
                reservation.put(key, form.get(key));
            }
            reservation.put("date", form.getOrDefault("operation_id", "").replaceAll("^[^@]*@?", ""));
            reservation.put("reg_date", now() + ":00");
            table("reservation").add(reservation);
        } else if (reservation == null || !funcType.equals("detail")) {
            return BackendServer.fail("없는 예약입니다.");
        }
        Map<String, Object> info = reservationInfo(reservation);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("reservation_info", info);
        Map<String, Object> product = find("product", "product_id", (String) reservation.get("product_id"));
        if (product != null) {
            // 예약한 날의 상품: 출항일과 요일
            product = new LinkedHashMap<>(product);
            product.put("date", info.get("date"));
            product.put("date_week", info.get("date_week"));
        }
        data.put("product_info", product);
        data.put("ship_info", find("ship", "ship_name", (String) info.get("ship_name")));
        for (Map<String, Object> row : table("community")) {
            if (reservation.get("reservation_id").equals(row.get("reservation_id"))) {
                data.put("board_info", view(account, row));
            }
        }
        return BackendServer.ok(data, null, null);
    }

    /** @brief 예약 한 건과 그 상품의 선박 이름·날짜 */
    private Map<String, Object> reservationInfo(Map<String, Object> reservation) {
        Map<String, Object> info = new LinkedHashMap<>(reservation);
        info.put("date_week", BackendServer.week(reservation.get("date")));
        Map<String, Object> product = find("product", "product_id", (String) reservation.get("product_id"));
        if (product != null) {
            for (String key : new String[]{"ship_id", "ship_name", "product_name", "sailing_start_time", "sailing_end_time", "fishing_type"}) {
                info.putIfAbsent(key, product.get(key));
            }
        }
        return info;
    }

    private List<Map<String, Object>> table(String name) {
        return server.tables.computeIfAbsent(name, t -> new ArrayList<>());
    }

    private Map<String, Object> find(String table, String key, String value) {
        for (Map<String, Object> row : table(table)) {
            if (value != null && value.equals(row.get(key))) {
                return row;
            }
        }
        return null;
    }

    private String nextId() {
        return String.valueOf(server.nextId++);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.KOREA).format(new Date());
    }

    /** @brief 글쓰기(insert), 수정(update, review_update), 삭제(delete, delete_request), 목록·상세(select) */
    private Map<String, Object> board(Map<String, Object> account, String funcType, Map<String, Object> post,
                                      Map<String, String> form) {
        if (funcType.equals("insert")) {
            if (isBlank(form.get("content"))) {
                return BackendServer.fail("내용을 입력해 주세요.");
            }
            post = new LinkedHashMap<>();
            post.put("board_id", nextId());
            post.put("board_type", form.get("board_type"));
            post.put("company_id", account.get("company_id"));
            post.put("nickname", account.get("company_name"));
            post.put("reg_date", now());
            post.put("select_count", "0");
            table("community").add(0, post);
        } else if (funcType.equals("select")) {
            if (post != null) {
                post.put("select_count", String.valueOf(Integer.parseInt((String) post.get("select_count")) + 1));
                return BackendServer.ok(view(account, post), null, null);
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> row : table("community")) {
                if (java.util.Objects.equals(row.get("board_type"), form.get("board_type")) && !"Y".equals(row.get("hidden_yn"))) {
                    list.add(view(account, row));
                }
            }
            return BackendServer.ok(null, list, null);
        } else if (post == null) {
            return BackendServer.fail("없는 게시물입니다.");
        } else if (!post.get("company_id").equals(account.get("company_id"))) {
            return BackendServer.fail("본인이 작성한 게시물만 수정할 수 있습니다.");
        }
        if (funcType.equals("delete")) {
            table("community").remove(post);
            return BackendServer.ok(null, null, "게시물이 삭제되었습니다.");
        }
        if (funcType.equals("delete_request")) {
            post.put("delete_request_yn", "Y");
            return BackendServer.ok(null, null, "삭제 요청되었습니다.");
        }
        for (Map.Entry<String, String> entry : form.entrySet()) {
            if (Arrays.asList("content", "score", "re_use_value", "hidden_yn", "ship_id", "reservation_id").contains(entry.getKey())) {
                post.put(entry.getKey(), entry.getValue());
            }
        }
        if (form.containsKey("fishing_type")) {
            Map<String, Object> fishing = new LinkedHashMap<>();
            for (String key : FISHING_KEYS) {
                fishing.put(key, form.get(key));
            }
            post.put("fishing_info", fishing);
        }
        files(post, form);
        return BackendServer.ok(view(account, post), null, funcType.equals("insert") ? "등록되었습니다." : "수정되었습니다.");
    }

    /** @brief 첨부 파일: attach_fileN(사진·영상 썸네일), attach_vodep_fileN(영상), delete_image_ids, 대표 사진 */
    @SuppressWarnings("unchecked")
    private void files(Map<String, Object> post, Map<String, String> form) {
        List<Map<String, Object>> files = (List<Map<String, Object>>) post.computeIfAbsent("attach_file", k -> new ArrayList<>());
        if (form.get("delete_image_ids") != null) {
            List<String> ids = Arrays.asList(form.get("delete_image_ids").split("[|,]"));
            files.removeIf(file -> ids.contains(file.get("attach_file_id")));
        }
        for (int n = 1; form.containsKey("attach_file" + n); n++) {
            Map<String, Object> file = new LinkedHashMap<>();
            file.put("attach_file_id", nextId());
            file.put("image_url", server.url("/files/" + form.get("attach_file" + n)));
            if (form.containsKey("attach_vodep_file" + n)) {
                file.put("video_url", server.url("/files/" + form.get("attach_vodep_file" + n)));
            }
            file.put("main_yn", form.getOrDefault("attach_file_main_yn" + n, "N"));
            files.add(file);
        }
        for (Map<String, Object> file : files) {
            if (form.get("main_yn_attach_file_id") != null) {
                file.put("main_yn", form.get("main_yn_attach_file_id").equals(file.get("attach_file_id")) ? "Y" : "N");
            }
        }
    }

    /** @brief 요청한 업체가 보는 게시물: 내 글·좋아요 여부, 좋아요·댓글 수, 마지막 댓글 */
    private Map<String, Object> view(Map<String, Object> account, Map<String, Object> post) {
        Map<String, Object> view = new LinkedHashMap<>(post);
        view.put("me_write_yn", post.get("company_id").equals(account.get("company_id")) ? "Y" : "N");
        int likes = 0;
        view.put("me_like_yn", "N");
        for (Map<String, Object> like : table("like")) {
            if (like.get("board_id").equals(post.get("board_id"))) {
                likes++;
                if (like.get("company_id").equals(account.get("company_id"))) {
                    view.put("me_like_yn", "Y");
                }
            }
        }
        view.put("like_count", String.valueOf(likes));
        List<Map<String, Object>> replies = replies(post);
        view.put("reply_count", String.valueOf(replies.size()));
        if (!replies.isEmpty()) {
            Map<String, Object> last = replies.get(replies.size() - 1);
            view.put("last_reply_info", last.get("nickname") + "/" + last.get("content"));
        }
        if (post.get("fishing_info") != null) {
            view.put("fishing_type", ((Map<?, ?>) post.get("fishing_info")).get("fishing_type"));
        }
        return view;
    }

    private List<Map<String, Object>> replies(Map<String, Object> post) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> reply : table("reply")) {
            if (reply.get("board_id").equals(post.get("board_id"))) {
                list.add(reply);
            }
        }
        return list;
    }

    /** @brief 댓글 목록(select, 22)과 작성(insert, 23) */
    private Map<String, Object> reply(Map<String, Object> account, String funcType, Map<String, Object> post,
                                      Map<String, String> form) {
        if (post == null) {
            return BackendServer.fail("없는 게시물입니다.");
        }
        if (!funcType.equals("insert")) {
            return BackendServer.ok(null, replies(post), null);
        }
        if (isBlank(form.get("content"))) {
            return BackendServer.fail("댓글을 입력해 주세요.");
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("reply_id", nextId());
        reply.put("board_id", post.get("board_id"));
        reply.put("company_id", account.get("company_id"));
        reply.put("nickname", account.get("company_name"));
        reply.put("content", form.get("content"));
        reply.put("mention_user_id", form.get("mention_user_id"));
        reply.put("reg_date", now());
        table("reply").add(reply);
        return BackendServer.ok(reply, null, null);
    }

    /** @brief 신고 기록: 대상(BOARD, REPLY, ANSWER)이 있어야 하고 사유가 있어야 한다 */
    private Map<String, Object> report(Map<String, Object> account, Map<String, String> form) {
        String type = form.getOrDefault("report_type", "");
        Map<String, Object> target = type.equals("BOARD") ? find("community", "board_id", form.get("refer_id"))
                : type.equals("REPLY") ? find("reply", "reply_id", form.get("refer_id")) : null;
        if (target == null) {
            return BackendServer.fail("신고할 대상이 없습니다.");
        }
        if (isBlank(form.get("reason"))) {
            return BackendServer.fail("신고 사유를 입력해 주세요.");
        }
        Map<String, Object> report = new LinkedHashMap<>();
        report.put("report_id", nextId());
        report.put("company_id", account.get("company_id"));
        report.put("report_type", type);
        report.put("refer_id", form.get("refer_id"));
        report.put("reason", form.get("reason"));
        table("report").add(report);
        return BackendServer.ok(null, null, "신고되었습니다.");
    }

    /** @brief 게시물 좋아요(up)와 취소(up_cancel) */
    private Map<String, Object> act(Map<String, Object> account, Map<String, Object> post, Map<String, String> form) {
        if (post == null) {
            return BackendServer.fail("없는 게시물입니다.");
        }
        table("like").removeIf(like -> like.get("board_id").equals(post.get("board_id"))
                && like.get("company_id").equals(account.get("company_id")));
        if ("up".equals(form.get("action_type"))) {
            Map<String, Object> like = new LinkedHashMap<>();
            like.put("board_id", post.get("board_id"));
            like.put("company_id", account.get("company_id"));
            table("like").add(like);
        }
        return BackendServer.ok(view(account, post), null, null);
    }

    /** @brief 받을 수 있는 쿠폰(select), 받기(insert, coupon_ids), 내 쿠폰(my) */
    private Map<String, Object> coupon(Map<String, Object> account, String funcType, Map<String, String> form) {
        if (funcType.equals("select")) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> coupon : table("coupon")) {
                Map<String, Object> view = new LinkedHashMap<>(coupon);
                view.put("my_issue_yn", issued(account, coupon.get("coupon_id")) ? "Y" : "N");
                list.add(view);
            }
            return BackendServer.ok(null, list, null);
        }
        if (funcType.equals("my")) {
            return BackendServer.ok(null, server.rows("user_coupon", account), null);
        }
        if (!funcType.equals("insert")) {
            return BackendServer.fail("준비되지 않은 요청입니다: coupon " + funcType);
        }
        for (String id : form.getOrDefault("coupon_ids", "").split(",")) {
            Map<String, Object> coupon = find("coupon", "coupon_id", id);
            if (coupon == null || issued(account, id)) {
                return BackendServer.fail(coupon == null ? "없는 쿠폰입니다." : "이미 받은 쿠폰입니다.");
            }
            Map<String, Object> mine = new LinkedHashMap<>(coupon);
            mine.put("user_coupon_id", nextId());
            mine.put("company_id", account.get("company_id"));
            table("user_coupon").add(mine);
        }
        return BackendServer.ok(null, null, "쿠폰이 발급되었습니다.");
    }

    /** @brief 이 업체가 이미 받은 쿠폰인지 ("user_coupon") */
    private boolean issued(Map<String, Object> account, Object couponId) {
        for (Map<String, Object> mine : server.rows("user_coupon", account)) {
            if (mine.get("coupon_id").equals(couponId)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
