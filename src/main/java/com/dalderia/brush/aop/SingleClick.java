package com.dalderia.brush.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * desc   : on an onClick(View) method: a second tap on the same view within the interval is
 * dropped (checked where AppActivity dispatches its clicks)
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SingleClick {

    /** interval in milliseconds */
    long value() default 1000;
}
