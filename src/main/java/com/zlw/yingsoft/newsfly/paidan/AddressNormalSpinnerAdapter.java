/*
 * Binds the address adapter to String as its type argument and adds nothing else.
 */
package com.zlw.yingsoft.newsfly.paidan;

import android.content.Context;

public class AddressNormalSpinnerAdapter extends AddressSpinerAdapter<String> {
	public AddressNormalSpinnerAdapter(Context context) {
		super(context);
	}
}
