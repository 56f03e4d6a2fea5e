package com.tormerix.printService;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tormerix.models.AIDLPrintModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @brief 인쇄 JSON("spos" 배열, AIDLPrintModel 형식)을 자바 조판 인쇄(PrintService)의 대기열로 옮긴다
 * 글자는 size 와 bold 로 format 을, position 으로 정렬을 정한다; jpg 는 받은 그림을 차례로, 바코드는 content 경로의 그림을 쓴다.
 */
public class PrintJsonFactory {
    private final String json;
    private final Bitmap[] bitmaps;

    public PrintJsonFactory(String json, Bitmap[] bitmaps) {
        this.json = json;
        this.bitmaps = bitmaps;
    }

    /** @brief 인쇄 대기열을 비우고 JSON 의 항목을 차례로 넣는다 (params 는 기본 설정, 줄 간격을 따른다) */
    public void AddToPrintService(PrintParams params) {
        PrintService service = PrintService.getInstance();
        // Cleared first, so if the JSON fails to parse the queue is left empty rather than holding
        // earlier items.
        service.cleanCache();
        JSONArray array;
        try {
            array = new JSONObject(json).getJSONArray("spos");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // Index into bitmaps, advanced only by contentType 2 items, so images are used in the
        // order they appear.
        int image = 0;
        for (int i = 0; i < array.length(); i++) {
            AIDLPrintModel model = new AIDLPrintModel(array.optJSONObject(i), i);
            // Each item gets its own copy so per-item align and format do not leak into the
            // defaults.
            PrintParams p = params.DeepClone();
            // position 5, 6 and 7 map to align 0 left, 1 center and 2 right.
            p.setAlign(model.getPosition() - 5);
            if (model.getContentType() == 1) {
                // Size 24 or more gives 24px, 18 to 23 gives 18px, and smaller gives 12px. Bold
                // adds 10, so size 20 bold becomes format 11.
                int format = model.getSize() >= 24 ? 2 : model.getSize() >= 18 ? 1 : 0;
                p.setFormat(model.getBold() ? format + 10 : format);
                service.addTextToCurCache(model.getContent(), p);
            } else {
                Bitmap bitmap = null;
                if (model.getContentType() == 2) {
                    if (bitmaps != null && image < bitmaps.length) {
                        bitmap = bitmaps[image++];
                    }
                } else {
                    // Any other type reads the image from the file path in content.
                    bitmap = BitmapFactory.decodeFile(model.getContent());
                }
                // Items whose image is missing or fails to decode are skipped without notice.
                if (bitmap != null) {
                    service.addBmpToCurCache(bitmap, p);
                }
            }
        }
    }
}
