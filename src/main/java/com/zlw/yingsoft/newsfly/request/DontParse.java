/*
 * Kept at runtime so reflection can read it on fields and methods. value defaults to true, so
 * writing @DontParse alone sets it to true.
 */
package com.zlw.yingsoft.newsfly.request;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 解析时不包含该字段
 */
@Target({ java.lang.annotation.ElementType.METHOD, java.lang.annotation.ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Inherited
public @interface DontParse {
	public boolean value() default true;
}
