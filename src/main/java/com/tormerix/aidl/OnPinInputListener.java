package com.tormerix.aidl;

/** @brief 핀패드 입력 콜백 */
public interface OnPinInputListener {

    /** @brief 키보드가 나타남: 키 배열(고정/무작위)을 넘긴다 */
    void onPinpadShow(byte[] keys);

    /** @brief 키가 눌림: 키 종류와 입력된 자리 수 */
    void onInput(int keyType, int len);

    /**
     * @brief 입력 확인
     * @param data PIN 블록 (오프라인 PIN 이나 우회면 null)
     * @param isNonePin PIN 없이 확인했는지
     */
    void onConfirm(byte[] data, boolean isNonePin);

    /** @brief 입력 취소 */
    void onCancel();

    /** @brief 오류 (시간 초과, 검증 실패 …) 와 그 코드 */
    void onError(int errorCode);
}
