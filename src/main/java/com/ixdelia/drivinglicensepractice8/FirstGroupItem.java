package com.ixdelia.drivinglicensepractice8;

/**
 * An element of ContentGroups' first list.
 */
public class FirstGroupItem {
}
