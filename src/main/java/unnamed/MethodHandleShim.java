package unnamed;

import java.lang.invoke.MethodType;

/** Carries the same fields as a method handle; all of them keep their default values. */
public class MethodHandleShim {
  /**
   * The constructor assigns only the final fields, as Java requires, and gives each its default
   * value.
   */
  private final MethodType type;

  protected final int handleKind;

  protected final long artFieldOrMethod;

  /**
   * These two fields are not final and are not assigned here, so they stay null.
   */
  private MethodHandleShim cachedSpreadInvoker;

  private MethodType nominalType;

  public MethodHandleShim() {
      this.type = null;
      this.handleKind = 0;
      this.artFieldOrMethod = 0;
  }
}
