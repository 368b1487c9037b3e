/*
 * Defers one of thirty parameterless static calls across ten bo.app classes, with the id as the
 * only state. Ids 0 to 28 each have a dedicated case, and the default handles id 29 and anything
 * outside that range. Thirteen of the ids, 0 to 12, go to p5_2, whose method names are not in
 * alphabetical order, so id 3 calls U while id 4 calls a. Case positions are relied on by callers,
 * so the numbering has to be kept stable.
 */
package app.functions2;

import bo.app.p5_2;
import bo.app.pd_2;
import bo.app.q3_2;
import bo.app.qa_2;
import bo.app.qb_2;
import bo.app.qc;
import bo.app.r4_2;
import bo.app.rc_2;
import bo.app.s5_2;
import bo.app.sd_2;

import kotlin.jvm.functions.Function0;

public final class StaticProviderTask implements Function0 {
    public final int id;

    public StaticProviderTask(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return p5_2.M();
            case 1:
                return p5_2.F();
            case 2:
                return p5_2.G();
            case 3:
                return p5_2.U();
            case 4:
                return p5_2.a();
            case 5:
                return p5_2.e();
            case 6:
                return p5_2.f();
            case 7:
                return p5_2.g();
            case 8:
                return p5_2.h();
            case 9:
                return p5_2.i();
            case 10:
                return p5_2.j();
            case 11:
                return p5_2.W();
            case 12:
                return p5_2.X();
            case 13:
                return pd_2.a();
            case 14:
                return bo.app.q0_2.b();
            case 15:
                return q3_2.a();
            case 16:
                return q3_2.b();
            case 17:
                return q3_2.c();
            case 18:
                return qa_2.a();
            case 19:
                return qa_2.b();
            case 20:
                return qa_2.c();
            case 21:
                return qb_2.d();
            case 22:
                return qc.c();
            // Ids 22 and 23 call qc.c and then qc.b, which is the reverse of alphabetical order.
            case 23:
                return qc.b();
            case 24:
                return r4_2.m();
            case 25:
                return rc_2.d();
            case 26:
                return rc_2.b();
            case 27:
                return rc_2.c();
            case 28:
                return s5_2.b();
            // Id 29 and any other unlisted id call sd_2.k.
            default:
                return sd_2.k();
        }
    }
}
