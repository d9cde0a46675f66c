package fennevio.apps.undelete.ui.fragments.preview;

import c.bk;

final class ZipLineAdder extends c.c.b.j implements c.c.a.b_2 {
    final LineAdapter adapter;

    ZipLineAdder(LineAdapter lineAdapter) {
        super(1);
        this.adapter = lineAdapter;
    }

    /**
     * Appends one entry name as a row. It runs once for each name the reader dispatches.
     */
    public final void addLine(String str) {
        c.c.b.i.b(str, "it");
        this.adapter.add(str);
    }

    @Override
    public Object a(Object obj) {
        addLine((String) obj);
        return bk.b;
    }
}
