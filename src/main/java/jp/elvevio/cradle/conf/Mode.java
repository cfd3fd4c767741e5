/*
 * Initialization mode paired with the integer code engines pass in.
 */
package jp.elvevio.cradle.conf;

public enum Mode {
	Dev(1),
	Production(2)
	;

	private final int value;

	private Mode(int value){
		this.value = value;
	}

 	/**
 	 * Unknown codes yield null instead of an exception.
 	 */
 	public static Mode fromValue(int value){
 		for(Mode mode : values()){
 			if(mode.value == value){
 				return mode;
 			}
 		}
 		return null;
 	}
}
