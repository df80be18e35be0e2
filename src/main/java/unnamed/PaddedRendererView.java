/*
 * Renderer node that delegates pointer input and frame dispatch to one PointerInputNode it creates
 * and attaches at construction. It also reports padding derived from screen density and records
 * whether the last input event was enabled.
 */
package unnamed;

public final class  PaddedRendererView
   extends  RendererBase implements PointerInputModifier, RendererLayer, InputHandler
{  public PaddedRendererView(RendererHost  host)
   {  super();
      this.host = host;
      // The callback is bound to this view with mode 2 and given to the pointer node, which is
      // attached before being kept as renderer.
      RendererCallback callback = new RendererCallback(this, (byte) 2);
      FrameTime defaultFrameTime = FrameTimeDefaults.DEFAULT;
      PointerInputNode pointerInputRenderer = new PointerInputNode(null, null, callback);

      this.attachNode(pointerInputRenderer);
      this.renderer = pointerInputRenderer;
   }
   public boolean                      inputEnabled;
   public RendererHost                 host;
   public final PointerInputNode       renderer;

   @Override
   public final void dispatchFrame(FrameTime frameTime, EventPass pass, long size) {
      this.renderer.dispatchFrame(frameTime, pass, size);
   }

   @Override
   public final long getInsets() {

      long insets;

      InsetsHolder insetProvider = AppUtils.sharedEmptyHolder;
      ScreenDensity density = CoroutineLauncher.of(this).density;
      // Packs 10, 40, 10, 40 converted by density.toPx into one long; the first and third values
      // match, as do the second and fourth.
      insets = InsetPacking.of(density.toPx(10.0F), density.toPx(40.0F), density.toPx(10.0F), density.toPx(40.0F));

      return insets;

   }



   @Override
   public final void onInput(InputEvent event) {
      // Keeps only the enabled state of the latest event; earlier events leave no trace.
      this.inputEnabled = event.isEnabled();
   }

   @Override public final void clear() {

         // Delegates to the pointer node so changes it has queued are applied before state is
         // cleared.
         this.renderer.flushPendingChanges();

   }

}  // end PaddedRendererView
