/*
 * Produces a default value each time invoke runs, with kind choosing the value: flags and empty
 * strings wrapped by S0.b_2.q, a brand check, MIME type lists, a per-quality MIME table and camera
 * stream combination lists. Kinds 8 and 9 throw instead. Nothing is cached, so kinds 14, 17 and 18
 * rebuild their structures on every call.
 */
package app.account;

import kotlin.Lazy;
import kotlin.Pair;
import android.os.Build;
import androidx.camera.core.internal.compat.quirk.BackportedFixQuirk;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class LocalDefaults implements Function0<Object> {
    public final int kind;

    public LocalDefaults(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Read before the switch but used only by kinds 17 and 18.
        M.S0_2 privType = M.S0_2.PRIV;
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                // Kinds 1, 3, 4 and 6 wrap Boolean.FALSE and kinds 2 and 7 wrap an empty string,
                // each through S0.b_2.q.
                return S0.b_2.q(Boolean.FALSE);
            case 2:
                return S0.b_2.q("");
            case 3:
                return S0.b_2.q(Boolean.FALSE);
            case 4:
                return S0.b_2.q(Boolean.FALSE);
            case 5:
                return new S0.d0_2(0);
            case 6:
                return S0.b_2.q(Boolean.FALSE);
            case 7:
                return S0.b_2.q("");
            case 8:
                // Kinds 8 and 9 have no default value; invoking them throws IllegalStateException
                // with a message naming what was not provided.
                throw new IllegalStateException("AppI18n not provided");
            case 9:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 10:
                // Reading the field makes sure its class is initialized first.
                Lazy backportedFix = BackportedFixQuirk.a;
                return new h2.a_2();
            case 11:
                return new m5.q_2();
            case 12:
                // Kind 12 yields null, so callers must accept a null value.
                return null;
            case 13:
                // This is an exact, case-sensitive match: a BRAND of "google" gives true, while
                // "Google" gives false.
                return Boolean.valueOf(Build.BRAND.equals("google"));
            case 14:
                int slot = 0;
                G.C_2 quality = G.C_2.d;
                // Kind 14 maps each G.C_2 quality to an i0.d_2 built from a table keyed by slot 0
                // or 1, whose inner maps are filled by B.f.l from a MIME list and a second list.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // On a fresh map this lookup always misses, so the get-or-create step always makes
                // the slot-0 inner map.
                Object obj = linkedHashMap.get(0);
                if (obj == null) {
                    obj = new LinkedHashMap();
                    linkedHashMap.put(0, obj);
                }
                Map map = (Map) obj;
                // Slot 0 gets three literal video types followed by four i0.b_2 fields, paired
                // with the value of i0.b_2.h.
                new B.f(slot, map).l(CollectionsKt.listOf("video/avc", "video/mp4v-es", "video/3gpp", i0.b_2.a, i0.b_2.d, i0.b_2.e, i0.b_2.f), (List) i0.b_2.h.getValue());
                Object obj2 = linkedHashMap.get(1);
                if (obj2 == null) {
                    obj2 = new LinkedHashMap();
                    linkedHashMap.put(1, obj2);
                }
                Map map2 = (Map) obj2;
                // Slot 1 pairs "video/x-vnd.on2.vp8" and i0.b_2.b with the value of i0.b_2.i
                // rather than i0.b_2.h.
                new B.f(1, map2).l(CollectionsKt.listOf("video/x-vnd.on2.vp8", i0.b_2.b), (List) i0.b_2.i.getValue());
                Pair pair = new Pair(quality, new i0.d_2(linkedHashMap));
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                G.C_2 quality2 = G.C_2.e;
                Object obj3 = linkedHashMap2.get(0);
                int slot2 = 0;
                if (obj3 == null) {
                    obj3 = new LinkedHashMap();
                    linkedHashMap2.put(0, obj3);
                }
                Map map3 = (Map) obj3;
                new B.f(slot2, map3).l(CollectionsKt.listOf(i0.b_2.a, i0.b_2.e, i0.b_2.f), (List) i0.b_2.h.getValue());
                Pair pair2 = new Pair(quality2, new i0.d_2(linkedHashMap2));
                LinkedHashMap linkedHashMap3 = new LinkedHashMap();
                // Quality f has both slots, like quality d, but its slot-0 list drops the three
                // literal types.
                G.C_2 quality3 = G.C_2.f;
                Object obj4 = linkedHashMap3.get(0);
                int slot3 = 0;
                if (obj4 == null) {
                    obj4 = new LinkedHashMap();
                    linkedHashMap3.put(0, obj4);
                }
                Map map4 = (Map) obj4;
                new B.f(slot3, map4).l(CollectionsKt.listOf(i0.b_2.a, i0.b_2.e, i0.b_2.f), (List) i0.b_2.h.getValue());
                Object obj5 = linkedHashMap3.get(1);
                if (obj5 == null) {
                    obj5 = new LinkedHashMap();
                    linkedHashMap3.put(1, obj5);
                }
                Map map5 = (Map) obj5;
                // When i0.b_2.b is null, slot 1 gets an empty list instead of a list holding a null
                // entry.
                new B.f(1, map5).l(i0.b_2.b != null ? CollectionsKt.listOf(i0.b_2.b) : CollectionsKt.emptyList(), (List) i0.b_2.i.getValue());
                Pair pair3 = new Pair(quality3, new i0.d_2(linkedHashMap3));
                LinkedHashMap linkedHashMap4 = new LinkedHashMap();
                G.C_2 quality4 = G.C_2.g;
                int slot4 = 0;
                Object obj6 = linkedHashMap4.get(0);
                if (obj6 == null) {
                    obj6 = new LinkedHashMap();
                    linkedHashMap4.put(0, obj6);
                }
                Map map6 = (Map) obj6;
                new B.f(slot4, map6).l(CollectionsKt.listOf(i0.b_2.a, i0.b_2.e), (List) i0.b_2.h.getValue());
                // The map has six entries: d, e, f and g get their built tables, while i and h
                // each get their own call to i0.b_2.a().
                return MapsKt.mapOf(pair, pair2, pair3, new Pair(quality4, new i0.d_2(linkedHashMap4)), new Pair(G.C_2.i, i0.b_2.a()), new Pair(G.C_2.h, i0.b_2.a()));
            case 15:
                // Kind 15 lists three literal audio types, and kind 16 lists "audio/vorbis" plus
                // i0.b_2.c.
                return CollectionsKt.listOf("audio/mp4a-latm", "audio/3gpp", "audio/amr-wb");
            case 16:
                return CollectionsKt.listOf("audio/vorbis", i0.b_2.c);
            case 17:
                // Reading the field makes sure its class is initialized first.
                Lazy combinations = r.B_2.a;
                ArrayList arrayList = new ArrayList();
                // Kind 17 starts with two single-stream combinations: a PRIV stream at 1080p, then
                // one at 720p, both 16:9 with M.T0_2.e.
                M.P0_2 combination = new M.P0_2();
                M.O0_2 defaultRange = M.T0_2.e;
                M.Q0_2 size1080p = M.Q0_2.S1080P_16_9;
                combination.a(u4.a_2.l(privType, size1080p, defaultRange));
                arrayList.add(combination);
                M.P0_2 combination2 = new M.P0_2();
                combination2.a(u4.a_2.l(privType, M.Q0_2.S720P_16_9, defaultRange));
                arrayList.add(combination2);
                M.Q0_2 maximum169 = M.Q0_2.MAXIMUM_16_9;
                // Next come the combinations r.B_2.a yields for each size pair, in order: 1080p
                // with MAXIMUM_16_9, UHD, 1440p and 1080p; 720p with MAXIMUM_16_9, UHD and 1080p;
                // then X_VGA and 1080p 4:3 with MAXIMUM_4_3.
                arrayList.addAll(r.B_2.a(size1080p, maximum169));
                M.Q0_2 uhd = M.Q0_2.UHD;
                arrayList.addAll(r.B_2.a(size1080p, uhd));
                arrayList.addAll(r.B_2.a(size1080p, M.Q0_2.S1440P_16_9));
                arrayList.addAll(r.B_2.a(size1080p, size1080p));
                M.Q0_2 size720p = M.Q0_2.S720P_16_9;
                arrayList.addAll(r.B_2.a(size720p, maximum169));
                arrayList.addAll(r.B_2.a(size720p, uhd));
                arrayList.addAll(r.B_2.a(size720p, size1080p));
                M.Q0_2 xVga = M.Q0_2.X_VGA;
                M.Q0_2 maximum43 = M.Q0_2.MAXIMUM_4_3;
                arrayList.addAll(r.B_2.a(xVga, maximum43));
                arrayList.addAll(r.B_2.a(M.Q0_2.S1080P_4_3, maximum43));
                return arrayList;
            case 18:
                ArrayList arrayList2 = new ArrayList();
                M.P0_2 combination3 = new M.P0_2();
                M.O0_2 defaultRange2 = M.T0_2.e;
                M.Q0_2 size1080p2 = M.Q0_2.S1080P_16_9;
                // combination3 goes to Z3.o0_2.r and then, with arrayList2, to Z3.o0_2.f, which
                // returns combination4; only combinations 4, 5 and 6 are added here directly.
                Z3.o0_2.r(combination3, u4.a_2.l(privType, size1080p2, defaultRange2), privType, size1080p2, defaultRange2);
                M.P0_2 combination4 = Z3.o0_2.f(arrayList2, combination3);
                combination4.a(u4.a_2.l(privType, size1080p2, defaultRange2));
                combination4.a(u4.a_2.l(privType, M.Q0_2.S1440P_16_9, defaultRange2));
                arrayList2.add(combination4);
                M.P0_2 combination5 = new M.P0_2();
                combination5.a(u4.a_2.l(privType, size1080p2, defaultRange2));
                combination5.a(u4.a_2.l(privType, M.Q0_2.UHD, defaultRange2));
                arrayList2.add(combination5);
                M.P0_2 combination6 = new M.P0_2();
                combination6.a(u4.a_2.l(privType, size1080p2, defaultRange2));
                // combination6 starts with a PRIV 1080p stream, then a YUV 1080p stream and
                // further PRIV 1080p arguments go through Z3.o0_2.r.
                Z3.o0_2.r(combination6, u4.a_2.l(M.S0_2.YUV, size1080p2, defaultRange2), privType, size1080p2, defaultRange2);
                arrayList2.add(combination6);
                return arrayList2;
            default:
                // Any kind outside 0 to 18, such as 19 or -1, gets a new w.I0_2.
                return new w.I0_2();
        }
    }
}
