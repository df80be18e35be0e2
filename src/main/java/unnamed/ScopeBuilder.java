package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ScopeBuilder {
    public final ArrayList scopeFactories;
    public final ArrayList scopes;
    public final LinkedHashMap namedEntries;
    public int counter;

    public ScopeBuilder(Context context) {
        this.scopeFactories = new ArrayList();
        this.scopes = new ArrayList();
        this.namedEntries = new LinkedHashMap();
    }

    public static void addTextNode(ScopeBuilder builder, String id, UnaryFunction block) {
        KeyedContent data = new KeyedContent(id, (byte) 8);
        ComposeKey key = new ComposeKey(-2035699307, true, data);
        KeyedScopeBlock scope = new KeyedScopeBlock(id, key, block, (byte) 20);
        builder.addScope(scope);
    }

    public final void addScope(UnaryFunction block) {
        ScopeGraph graph = new ScopeGraph();
        graph.builder = this;

        block.invoke(graph);

        boolean emptyEntries = graph.entries.isEmpty();
        boolean nullElement = graph.element == null;

        if (emptyEntries && nullElement) {
            return;
        }

        this.scopes.add(graph);

        ScopeFactory factory = new ScopeFactory(graph, (byte) 3);
        this.scopeFactories.add(factory);
    }

    public static void addIndexedNode(ScopeBuilder builder, int juliandayNumber, UnaryFunction block) {
        AboutContent data = new AboutContent(juliandayNumber, (byte) 3);
        ComposeKey key = new ComposeKey(399215207, true, data);
        IndexedScopeBlock scope = new IndexedScopeBlock(juliandayNumber, key, block, (byte) 2);
        builder.addScope(scope);
    }
}
