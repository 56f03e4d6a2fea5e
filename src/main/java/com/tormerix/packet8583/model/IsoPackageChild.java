package com.tormerix.packet8583.model;

import java.util.ArrayList;

/** @brief 필드 목록: BITMAPCHILD 필드의 하위 필드들 (메시지 전체의 목록 IsoPackage 도 이것을 잇는다) */
public class IsoPackageChild extends ArrayList<IsoField> {
    private static final long serialVersionUID = 1L;

    /** @brief 값이 설정된 하위 필드 수 */
    public int getCheckedSize() {
        int count = 0;
        for (IsoField field : this) {
            // Only fields marked checked are counted.
            if (field.isChecked()) {
                count++;
            }
        }
        return count;
    }

    /** @brief id 로 하위 필드를 찾는다 (없으면 null) */
    public IsoField getIsoField(String id) {
        for (IsoField field : this) {
            // If ids repeat, the first match wins.
            if (field.getId().equals(id)) {
                return field;
            }
        }
        return null;
    }
}
