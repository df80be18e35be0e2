package unnamed;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.savedstate.SavedStateRegistry;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;

public final class SavedStateSaver implements BundleProvider {

    public final int type;        // type selector
    public final Object payload; // LinkedHashSet of class names or the window

    /**
     * Type 1 saves a set of class names.
     */
    public SavedStateSaver(SavedStateRegistry savedStateRegistry) {
        this.type = 1;
        // LinkedHashSet keeps insertion order and drops duplicate names.
        this.payload = new LinkedHashSet<String>();
        // type and payload are assigned before registering, so a provider call during registration
        // already sees them.
        savedStateRegistry.registerSavedStateProvider(
        	            "androidx.savedstate.Restarter",
        	            (BundleProvider) this
        	        );
    }

    public SavedStateSaver(blBaseGgFrgWnd window) {
    	this.type = 0;
        this.payload = window;
	}

	/**
     * Depending on type, builds and returns the Bundle to save.
     */
    @Override
    public final Bundle getBundle() {
    	switch (type){
    	case 0: {
    	    // empty Bundle; the window's delegate is only checked for null
    		blBaseGgFrgWnd window = (blBaseGgFrgWnd)payload;
    		Bundle bundle = new Bundle();
    		window.getDelegate().getClass();
    	    return bundle;
    	}
    	// Reached by type 1 and any other value except 0.
    	default: {
    	    // Bundle listing the classes to restore
    	    Bundle bundle = BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
    		@SuppressWarnings("unchecked")
    			LinkedHashSet<String> classes = (LinkedHashSet<String>)payload;
			    // convert Set<String> to ArrayList<String>
    			ArrayList<String> list;
    			@SuppressWarnings("unchecked")
    			Collection<String> originalCollection = (Collection<String>)CollectionsKt.toList(classes);
    			// Reuses the list when it is already an ArrayList; putStringArrayList needs that
    			// type.
    			if (originalCollection instanceof ArrayList) {
    			    list = (ArrayList<String>) originalCollection;
    			} else {
    			    list = new ArrayList<>(originalCollection);
    			}

    			bundle.putStringArrayList("classes_to_restore", list);
    	    return bundle;
    	}
	    }
    }
}
