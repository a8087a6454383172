package com.ixdelia.drivinglicensepractice8;

/**
 * An element of ContentGroups' third list.
 */
public class ThirdGroupItem {
}
