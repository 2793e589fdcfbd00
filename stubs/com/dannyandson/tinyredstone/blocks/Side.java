// Stand-in for Tiny Redstone's Side: the six sides of a cell.
package com.dannyandson.tinyredstone.blocks;

public enum Side {
    FRONT, RIGHT, BACK, LEFT, TOP, BOTTOM
}
