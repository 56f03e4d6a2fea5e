package com.dalvario.smartfishing_master.data;

/**
 * @brief EventBus 이벤트 데이터
 */
public class EventData {

    /** @brief 이벤트 번호 */
    private int event;

    /** @brief 이벤트와 함께 전달하는 데이터 */
    private Object data;

    /**
     * @brief 데이터 없는 이벤트 생성
     * @param event 이벤트 번호
     */
    public EventData(int event) {
        // data stays null for events built with this constructor, so callers of getData must
        // handle null as well as cast.
        this.event = event;
    }

    /**
     * @brief 데이터를 포함한 이벤트 생성
     * @param event 이벤트 번호
     * @param data 전달 데이터
     */
    public EventData(int event, Object data) {
        this.event = event;
        this.data = data;
    }

    public int getEvent() {
        return event;
    }

    public Object getData() {
        return data;
    }
}
