package com.ixdelia.drivinglicensepractice8;

/**
 * An element of ContentGroups' second list.
 */
public class SecondGroupItem {
}
