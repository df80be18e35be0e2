/*
 * Holds one entry of a ConstraintSet: source and target ids, a raw value that may be a resource
 * reference or a string, a minimum size, weight, priority, delay, a layout index and flags. One
 * constructor starts from an id and the owner's defaults. Another copies selected fields from
 * another entry. The third reads styled attributes from an XML parser and also loads any
 * referenced layout into the owner's layouts array.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.SparseArray;
import android.util.Xml;

import java.util.ArrayList;

public final class ConstraintConfig {
   public int targetId;
   public boolean usesDefault;
   public int fromId;
   public int toId;
   /**
    * 0 by default. The XML constructor sets -2 when the value names a resource (its id is kept in
    * resourceRef), -1 for a plain string (kept in rawString), and the integer itself otherwise.
    */
   public int rawValue;
   public String rawString;
   public int resourceRef;
   /**
    * Starts at 400, then takes the owner's defaultMinSize; a value read from XML is raised to at
    * least 8.
    */
   public int minSize;
   public float weight;
   public ArrayList children;
   public TransitionSpec transition;
   public final ArrayList keyframes;
   public int priority;
   public boolean enabled;
   public int delay;
   public int layoutIndex;
   public int flags;
   public final ConstraintSet owner;

   public ConstraintConfig(ConstraintSet constraintset, int id) {
      this.targetId = -1;
      this.usesDefault = false;
      this.fromId = -1;
      this.toId = -1;
      this.rawValue = 0;
      this.rawString = null;
      this.resourceRef = -1;
      this.minSize = 400;
      this.weight = 0.0F;
      this.children = new ArrayList();
      this.transition = null;
      this.keyframes = new ArrayList();
      this.priority = 0;
      this.enabled = false;
      this.delay = -1;
      this.layoutIndex = 0;
      this.flags = 0;
      this.targetId = -1;
      this.owner = constraintset;
      // Only this constructor gives toId a fixed resource id and takes fromId from its argument;
      // targetId stays -1.
      this.toId = 2131297917;
      this.fromId = id;
      this.minSize = constraintset.defaultMinSize;
      this.layoutIndex = constraintset.defaultLayoutIndex;
   }

   /**
    * Copies delay, rawValue, rawString, resourceRef, minSize, weight, layoutIndex and the children
    * list itself, which is then shared, not copied. The ids, priority, enabled, flags and
    * keyframes keep their defaults. A null source leaves the defaults, with the owner's
    * defaultMinSize and layoutIndex 0.
    */
   public ConstraintConfig(ConstraintSet constraintset, ConstraintConfig constraintconfig) {
      this.targetId = -1;
      this.usesDefault = false;
      this.fromId = -1;
      this.toId = -1;
      this.rawValue = 0;
      this.rawString = null;
      this.resourceRef = -1;
      this.minSize = 400;
      this.weight = 0.0F;
      this.children = new ArrayList();
      this.transition = null;
      this.keyframes = new ArrayList();
      this.priority = 0;
      this.enabled = false;
      this.delay = -1;
      this.layoutIndex = 0;
      this.flags = 0;
      this.owner = constraintset;
      this.minSize = constraintset.defaultMinSize;
      if (constraintconfig != null) {
         this.delay = constraintconfig.delay;
         this.rawValue = constraintconfig.rawValue;
         this.rawString = constraintconfig.rawString;
         this.resourceRef = constraintconfig.resourceRef;
         this.minSize = constraintconfig.minSize;
         this.children = constraintconfig.children;
         this.weight = constraintconfig.weight;
         this.layoutIndex = constraintconfig.layoutIndex;
      }

   }

   /**
    * Reads each attribute index present in the XML. For the from and to ids, a layout resource is
    * loaded into a LayoutInfo and appended to the owner's layouts under that id, and an xml
    * resource id is replaced by what resolveXmlId returns.
    */
   public ConstraintConfig(ConstraintSet constraintset, Context context, XmlResourceParser xmlresourceparser) {
      this.targetId = -1;
      this.usesDefault = false;
      this.fromId = -1;
      this.toId = -1;
      this.rawValue = 0;
      this.rawString = null;
      this.resourceRef = -1;
      this.minSize = 400;
      this.weight = 0.0F;
      this.children = new ArrayList();
      this.transition = null;
      this.keyframes = new ArrayList();
      this.priority = 0;
      this.enabled = false;
      this.delay = -1;
      this.flags = 0;
      int defaultMinSize = constraintset.defaultMinSize;
      SparseArray sparsearray = constraintset.layouts;
      this.minSize = defaultMinSize;
      this.layoutIndex = constraintset.defaultLayoutIndex;
      this.owner = constraintset;
      TypedArray typedarray = context.obtainStyledAttributes(Xml.asAttributeSet(xmlresourceparser), Styleables.CONSTRAINT_SET);
      int n = typedarray.getIndexCount();

      for(int i = 0; i < n; ++i) {
         int j = typedarray.getIndex(i);
         if (j == 2) {
            this.fromId = typedarray.getResourceId(j, -1);
            String s = context.getResources().getResourceTypeName(this.fromId);
            if ("layout".equals(s)) {
               LayoutInfo layoutinfo = new LayoutInfo();
               layoutinfo.load(context, this.fromId);
               sparsearray.append(this.fromId, layoutinfo);
            } else if ("xml".equals(s)) {
               this.fromId = constraintset.resolveXmlId(context, this.fromId);
            }
         } else if (j == 3) {
            this.toId = typedarray.getResourceId(j, this.toId);
            String s = context.getResources().getResourceTypeName(this.toId);
            if ("layout".equals(s)) {
               LayoutInfo layoutinfo = new LayoutInfo();
               layoutinfo.load(context, this.toId);
               sparsearray.append(this.toId, layoutinfo);
            } else if ("xml".equals(s)) {
               this.toId = constraintset.resolveXmlId(context, this.toId);
            }
         } else if (j == 6) {
            // Types 1 and 3 are TypedValue.TYPE_REFERENCE and TYPE_STRING. A string with a slash
            // after its first char is read as a resource id; other strings leave rawValue at -1.
            int k = typedarray.peekValue(j).type;
            if (k == 1) {
               this.resourceRef = typedarray.getResourceId(j, -1);
               if (this.resourceRef != -1) {
                  this.rawValue = -2;
               }
            } else if (k == 3) {
               this.rawString = typedarray.getString(j);
               if (this.rawString != null) {
                  if (this.rawString.indexOf("/") > 0) {
                     this.resourceRef = typedarray.getResourceId(j, -1);
                     this.rawValue = -2;
                  } else {
                     this.rawValue = -1;
                  }
               }
            } else {
               this.rawValue = typedarray.getInteger(j, this.rawValue);
            }
         } else if (j == 4) {
            this.minSize = typedarray.getInt(j, this.minSize);
            // Clamps small values, so an XML minSize of 3 becomes 8.
            if (this.minSize < 8) {
               this.minSize = 8;
            }
         } else if (j == 8) {
            this.weight = typedarray.getFloat(j, this.weight);
         } else if (j == 1) {
            this.priority = typedarray.getInteger(j, this.priority);
         } else if (j == 0) {
            this.targetId = typedarray.getResourceId(j, this.targetId);
         } else if (j == 9) {
            this.enabled = typedarray.getBoolean(j, this.enabled);
         } else if (j == 7) {
            this.delay = typedarray.getInteger(j, -1);
         } else if (j == 5) {
            this.layoutIndex = typedarray.getInteger(j, 0);
         } else if (j == 10) {
            this.flags = typedarray.getInteger(j, 0);
         }
      }

      // toId is still -1 only when no target attribute was read, and usesDefault records that.
      if (this.toId == -1) {
         this.usesDefault = true;
      }

      // The TypedArray is recycled only after every index has been read, since it must not be used
      // once returned.
      typedarray.recycle();
   }

}
