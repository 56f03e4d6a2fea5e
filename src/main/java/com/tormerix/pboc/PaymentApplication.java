package com.tormerix.pboc;

/** @brief 카드와 단말이 함께 지원하는 결제 응용 하나 (응용 선택 목록의 한 줄) */
public class PaymentApplication {

    private final int index;
    private final String aid;
    private final String appName;
    private final int priority;

    /**
     * index starts at 1, while PbocAppActivity's iUserSel starts at 0. Entry 1 matches iUserSel 0.
     */
    public PaymentApplication(int index, String aid, String appName, int priority) {
        this.index = index;
        this.aid = aid;
        this.appName = appName;
        this.priority = priority;
    }

    /** @brief selectApplication 에 줄 번호 (1 부터) */
    public int getIndex() {
        return index;
    }

    /** @brief AID (16 진 문자열) */
    public String getAid() {
        return aid;
    }

    /** @brief 응용 이름 */
    public String getAppName() {
        return appName;
    }

    /** @brief 응용 우선순위 */
    public int getPriority() {
        return priority;
    }
}
