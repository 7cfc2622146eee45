/*
 * Stand-in for LitePal (org.litepal), written for this project because LitePal is not served by
 * Maven Central. Only the members the project uses are here.
 */
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks how an entity field maps to its column. A field with ignore = true gets no column and is
 * neither stored nor loaded.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {

    boolean ignore() default false;
}
