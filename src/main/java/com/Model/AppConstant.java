/*
 * Shared constants: grid padding, column count, a camera album path and accepted image file
 * extensions.
 */
package com.Model;

import java.util.Arrays;
import java.util.List;

public class AppConstant {
	public static final int GRID_PADDING = 8;
	public static final int NUM_OF_COLUMNS = 3;
	public static final String PHOTO_ALBUM = "DCIM/Camera/";
	public static final List<String> FILE_EXTN = Arrays.asList("jpg", "jpeg","png");
	
}
