// Jetifier driver, run by android-res.sh as a Java single-file program (java -cp <jetifier jars> Jetify.java ...).
// Rewrites support-library references in AARs to androidx with jetifier-processor's default mapping
// (what AGP's android.enableJetifier=true does). usage: Jetify IN1 OUT1 [IN2 OUT2 ...]
import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        if (args.length == 0 || args.length % 2 != 0) throw new IllegalArgumentException("usage: Jetify IN OUT [IN OUT ...]");
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        // reversedMode=false, rewritingSupportLib=false, useFallbackIfTypeIsMissing=true,
        // allowAmbiguousPackages=false, stripSignatures=false, dataBindingVersion=null
        Processor p = Processor.Companion.createProcessor3(config, false, false, true, false, false, null);
        Set<FileMapping> files = new LinkedHashSet<>();
        for (int i = 0; i < args.length; i += 2) files.add(new FileMapping(new File(args[i]), new File(args[i + 1])));
        p.transform2(files, true, false);
        for (FileMapping m : files)
            if (!m.getTo().isFile()) throw new IllegalStateException("jetifier wrote nothing for " + m.getFrom());
    }
}
