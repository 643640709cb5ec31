/*
 * Declares an Activity subclass that adds no members or behaviour.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.Activity;

public class Tu_BianJi extends Activity {

	
}
