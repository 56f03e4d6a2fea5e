package com.tormerix.packet8583.factory;

import android.content.Context;

import com.tormerix.log.LogUtil;
import com.tormerix.packet8583.model.IsoField;
import com.tormerix.packet8583.model.IsoPackage;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * @brief assets/iso8583.xml 에서 8583 필드 정의를 읽는다
 * 파일 안의 요소 이름(태그)마다 설정 하나: 기본은 ISO8583Config, Load8583XMLconfigByTag 로 다른 태그를 고른다.
 * 설정 요소의 bit64="false" 는 128비트 비트맵, 그 안의 field 요소가 순서대로 필드가 되고
 * (속성 id, type, length, align, lengthType, fill), field 안의 field 는 BITMAPCHILD 의 하위 필드다.
 */
public class Xml8583Config {

    /** @brief 설정 파일 (assets) */
    private static final String XML_FILE = "iso8583.xml";

    /** @brief 읽을 설정의 태그 이름 */
    public String ISO8583CONFIG = "ISO8583Config";

    /**
     * This is used only to open the assets file.
     */
    private final Context context;

    public Xml8583Config(Context context) {
        this.context = context;
    }

    /** @brief 태그의 필드 정의로 새 IsoPackage 를 만든다 (파일이나 태그가 없으면 null) */
    public IsoPackage readXml8583Bean() {
        // try-with-resources closes the asset stream on every path, including failures.
        try (InputStream in = context.getAssets().open(XML_FILE)) {
            NodeList configs = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                    .getElementsByTagName(ISO8583CONFIG);
            if (configs.getLength() == 0) {
                LogUtil.si(getClass(), "no 8583 config " + ISO8583CONFIG + " in " + XML_FILE);
                return null;
            }
            // Only the first element with this tag is used; any later ones are ignored.
            Element config = (Element) configs.item(0);
            IsoPackage pack = new IsoPackage();
            // Only the exact text "false" selects 128 bits. A missing attribute reads as "" and
            // keeps 64.
            pack.setBit64(!"false".equals(config.getAttribute("bit64")));
            // The order of field elements in the file becomes the order of the list.
            for (Element element : fields(config)) {
                pack.add(readField(element));
            }
            return pack;
        } catch (Exception e) {
            LogUtil.si(getClass(), "read " + XML_FILE + " failed: " + e);
            return null;
        }
    }

    private static IsoField readField(Element element) {
        IsoField field = new IsoField();
        // A missing id or type attribute reads as "".
        field.setId(element.getAttribute(IsoField.ID));
        field.setType(element.getAttribute(IsoField.TYPE));
        // Optional attributes are set only when present, so absent ones keep IsoField's own
        // defaults.
        if (element.hasAttribute(IsoField.LENGTH)) {
            // trim lets " 19 " parse. Non-numeric text throws, and the catch above turns that into
            // null.
            field.setLength(Integer.parseInt(element.getAttribute(IsoField.LENGTH).trim()));
        }
        if (element.hasAttribute(IsoField.ALIGN)) {
            field.setAlign(element.getAttribute(IsoField.ALIGN));
        }
        if (element.hasAttribute(IsoField.LENGTHTYPE)) {
            field.setLengthType(element.getAttribute(IsoField.LENGTHTYPE));
        }
        if (element.hasAttribute(IsoField.FILL)) {
            field.setFill(element.getAttribute(IsoField.FILL));
        }
        // Recursion lets nested field elements become children at any depth.
        for (Element child : fields(element)) {
            field.addChild(readField(child));
        }
        return field;
    }

    private static List<Element> fields(Element parent) {
        List<Element> list = new ArrayList<Element>();
        NodeList nodes = parent.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            // Only direct children named "field" count. Text, comments and other tags are skipped.
            if (node.getNodeType() == Node.ELEMENT_NODE && "field".equals(node.getNodeName())) {
                list.add((Element) node);
            }
        }
        return list;
    }
}
