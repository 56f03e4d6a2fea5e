package com.tormerix.commu.tools;

import android.content.Context;

import com.tormerix.commu.exception.InitException;

import org.w3c.dom.NodeList;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

/** @brief 앱 assets 의 SDK 설정 파일(config.xml: &lt;config&gt;&lt;키&gt;값&lt;/키&gt;…) 을 읽는다 */
public class XMLmanager {

    /** @brief assets/fileName 에서 key 요소의 정수 값. 파일이나 요소가 없거나 정수가 아니면 InitException */
    public int getNodeInt(Context context, String fileName, String key) throws InitException {
        try (InputStream in = context.getAssets().open(fileName)) {
            NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                    .getElementsByTagName(key);
            if (nodes.getLength() == 0) {
                throw new InitException(fileName + " has no " + key, null);
            }
            // Only the first matching element is used. The text is trimmed, so whitespace around
            // the number is allowed.
            return Integer.parseInt(nodes.item(0).getTextContent().trim());
        } catch (InitException e) {
            // Rethrown unchanged so the "has no" message is not wrapped by the catch below.
            throw e;
        } catch (Exception e) {
            // A missing file, bad XML or a non-integer value all end here, with the original cause
            // kept.
            throw new InitException("cannot read " + key + " from " + fileName, e);
        }
    }
}
