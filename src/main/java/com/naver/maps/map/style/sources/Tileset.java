/*
 * Holds one tile source's settings: tile URLs, version, attribution, tile scheme, zoom range,
 * geographic bounds and encoding. The package-private constructor sets all of them.
 */
package com.naver.maps.map.style.sources;

import com.naver.maps.geometry.LatLngBounds;

public class Tileset {

    private String[] tileUrls;
    private String version;
    private String attribution;
    private String tileScheme;
    /**
     * The defaults of 0 and 22 are always replaced, because the only constructor assigns both zoom
     * limits.
     */
    private int minZoom = 0;
    private int maxZoom = 22;
    private LatLngBounds bounds;
    private String encoding;

    Tileset(String[] tileUrls, String version, String attribution, String scheme, int minZoom, int maxZoom, LatLngBounds bounds, String encoding) {
        this.tileUrls = tileUrls;
        this.version = version;
        this.attribution = attribution;
        this.tileScheme = scheme;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.bounds = bounds;
        this.encoding = encoding;
    }
}
