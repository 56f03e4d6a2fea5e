package com.tormerix.utils;

import android.content.Context;

/** @brief 라이브러리가 앱의 리소스 id 를 이름으로 찾는다 (R 을 모르는 채로) */
public class MResource {

    /** @brief className("layout", "id" …) 의 name 리소스 id. 없으면 0 */
    public static int getIdByName(Context context, String className, String name) {
        // Searches only the package of context, so the resource must belong to that app.
        return context.getResources().getIdentifier(name, className, context.getPackageName());
    }
}
