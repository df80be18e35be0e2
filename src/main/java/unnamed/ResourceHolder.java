/*
 * Declares bind, which takes a ResponseResult, and release, which takes no arguments.
 */
package unnamed;

public interface ResourceHolder {

    void bind(ResponseResult ctx);
    void release();
}
