/*
 * Annotation kept at runtime, naming a class, with nullSafe true by default.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TypeAdapterBinding {

    Class<?> value();
    boolean nullSafe() default true;

}
