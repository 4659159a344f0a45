package com.baidu.mapapi.map;

/**
 * Stand-in of the Baidu map SDK: a place of the base map (this stand-in's map has none to tap).
 */
public final class MapPoi {
}
