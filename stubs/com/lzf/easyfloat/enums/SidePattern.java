// Stand-in for EasyFloat's SidePattern (not served): the screen side a float window keeps to.
package com.lzf.easyfloat.enums;

public enum SidePattern {
    DEFAULT, LEFT, RIGHT, TOP, BOTTOM
}
