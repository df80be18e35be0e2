package unnamed;

// The ads SDK types of every kind (dp2, g21, gn2, ko2, nd1, tc1, zi1, dg, nf) are held nowhere and nothing constructs PendingAction: its kinds are kept as comments.
//import ads_mobile_sdk.dp2;
//import ads_mobile_sdk.g21;
//import ads_mobile_sdk.gn2;
//import ads_mobile_sdk.ko2;
//import ads_mobile_sdk.nd1;
//import ads_mobile_sdk.tc1;
//import ads_mobile_sdk.zi1;

public final class PendingAction /* implements Action (an execute() interface held nowhere) */ {
   public final AdEventHandler argument;
   public final Object target; // g21
   public final int kind;

   public PendingAction(Object target, AdEventHandler argument, int kind) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   // @Override
   public final void execute() {
      // Kind picks the static handler; target and argument must have the types cast here, or
      // execute throws ClassCastException. Any kind outside 0 to 4 reaches tc1.
      switch(this.kind) {
      case 0:
         // ads_mobile_sdk.dg.a((dp2)this.target, (ads_mobile_sdk.dg)this.argument);
         return;
      case 1:
         // gn2.a((zi1)this.target, (gn2)this.argument);
         return;
      case 2:
         // ko2.a((dp2)this.target, (ko2)this.argument);
         return;
      case 3:
         // nd1.a((dp2)this.target, (nd1)this.argument);
         return;
      case 4:
         // ads_mobile_sdk.nf.a((zi1)this.target, (ads_mobile_sdk.nf)this.argument);
         return;
      default:
         // tc1.a((zi1)this.target, (tc1)this.argument);
      }
   }
}
