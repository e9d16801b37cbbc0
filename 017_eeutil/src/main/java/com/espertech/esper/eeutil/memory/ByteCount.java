/*
 * Sums byte amounts and stays null until the first amount is added, so callers can tell "nothing
 * measured" from zero; null Long amounts are skipped and reset() returns it to null.
 */
package com.espertech.esper.eeutil.memory;

public class ByteCount {

	private Long byteCount = null;

	public void add(int bytes) {
		if (byteCount == null) {
			byteCount = (long) bytes;
		} else {
			byteCount = byteCount + bytes;
		}
	}
	
	public void add(Long bytes){
		if(bytes == null)
			return;
		if (byteCount == null) {
			byteCount = bytes;
		} else {
			byteCount = byteCount + bytes;
		}
	}

	public Long getByteCount() {
		return byteCount;
	}

	public void reset() {
		this.byteCount = null;
	}

	public void add(ByteCount bytesTemp) {
		if(bytesTemp.getByteCount()!= null){
			this.add(bytesTemp.getByteCount());
		}
	}

}
