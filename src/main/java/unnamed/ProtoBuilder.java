/*
 * Builder that passes the given default instance to DefaultInstanceBase and adds nothing of its
 * own.
 */
package unnamed;

public final class  ProtoBuilder   extends   DefaultInstanceBase
{  public ProtoBuilder(ProtoMessageBase defaultInstance)
   {  super(defaultInstance);
   }
}  // end ProtoBuilder
