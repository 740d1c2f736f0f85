#!/usr/bin/env python3
"""Writes c/meta/ClientAppScope_Metacode.java in the generated shape of its siblings: one producer interface and cached
accessor per _Metacode whose MetaProducerImpl implements a ClientAppScope_Metacode.*_MetaProducer interface and whose
master source exists. build-tools/left_out.py calls generate(skip) and drops the producers whose masters do not compile."""
import os, re, sys
ROOT = os.path.join(os.path.dirname(os.path.realpath(__file__)), "..", "src", "main", "java")
C = "com.telsaria.sherlock.mobile.client"
OUT = os.path.join(ROOT, C.replace(".", "/"), "meta/ClientAppScope_Metacode.java")
CHINA = open(os.path.join(ROOT, "com/telsaria/china/meta/ChinaAppScope_Metacode.java")).read()
# client producers that replace a framework entity: client iface -> china iface name (without _MetaProducer)
OVERRIDES = {
    "com_telsaria_sherlock_mobile_client_json_SherlockJsonManager": "com_telsaria_china_json_JsonManager",
    "com_telsaria_sherlock_mobile_client_prefs_SherlockClientSharedPreferencesInitializer": "com_telsaria_china_prefs_SharedPreferencesInitializer",
    "com_telsaria_sherlock_mobile_client_rest_ClientOkHttpClientInterceptor": "com_telsaria_china_rest_ChinaOkHttpClientInterceptor",
    "com_telsaria_sherlock_mobile_client_rest_ClientRestManager": "com_telsaria_china_rest_RestManager",
    "com_telsaria_sherlock_mobile_client_gcm_enums_ClientGcmMessageType": "com_telsaria_china_gcm_GcmMessageType",
}
JAVA_LANG = {"String", "Integer", "Boolean", "Long", "Double", "Float", "Object", "Class", "Void"}

def resolve(simple, pkg, imports):
    base = simple.split(".")[0]
    if base in JAVA_LANG or base in ("int", "long", "boolean", "double", "float"):
        return simple
    for i in imports:
        if i.endswith("." + base):
            return i + simple[len(base):]
    if os.path.exists(os.path.join(ROOT, pkg.replace(".", "/"), base + ".java")):
        return pkg + "." + simple
    return simple

def split_params(s):
    out, depth, cur = [], 0, ""
    for ch in s:
        if ch == "<": depth += 1
        if ch == ">": depth -= 1
        if ch == "," and depth == 0:
            out.append(cur.strip()); cur = ""
        else:
            cur += ch
    if cur.strip(): out.append(cur.strip())
    return out

def resolve_type(t, pkg, imports):
    return re.sub(r"[A-Za-z_][A-Za-z0-9_.]*", lambda m: resolve(m.group(0), pkg, imports) if m.group(0)[0].isupper() else m.group(0), t)

def generate(skip=()):
  entries = {}
  for d, _, fs in os.walk(ROOT):
      for f in fs:
          if not f.endswith("_Metacode.java") or f == "ClientAppScope_Metacode.java":
              continue
          src = open(os.path.join(d, f)).read()
          m = re.search(r"class MetaProducerImpl\s+implements\s+(?:[\w.]+\.)?ClientAppScope_Metacode\.(\w+)_MetaProducer", src)
          if not m:
              continue
          iface = m.group(1)
          pkg = re.search(r"^package ([\w.]+);", src, re.M).group(1)
          imports = re.findall(r"^import ([\w.]+);", src, re.M)
          master = re.search(r"public (?:java\.lang\.)?Class<([\w.]+)> getMasterClass", src).group(1)
          parts = master.split(".")
          top = next(i for i, p in enumerate(parts) if p[0].isupper())
          master_top = ".".join(parts[:top + 1]) if top else resolve(parts[0], pkg, imports)
          if not os.path.exists(os.path.join(ROOT, master_top.replace(".", "/") + ".java")):
              continue
          body = src[m.start():]
          ent = re.search(r"Class<\? extends ([\w.<>?, ]+?)> getEntityClass", body).group(1)
          ent_fqn = resolve_type(ent, pkg, imports)
          insts = []
          for rt, params in re.findall(r"public ([\w.<>?, ]+?) getInstance\(([^)]*)\)", body):
              ps = [resolve_type(p.rsplit(" ", 1)[0], pkg, imports) + " " + p.rsplit(" ", 1)[1] for p in split_params(params)]
              insts.append(ps)
          metacode = pkg + "." + f[:-5]
          if iface not in skip:
              entries[iface] = (ent_fqn, metacode, insts)

  def china_iface_exists(name):
      return re.search(r"interface %s_MetaProducer\b" % re.escape(name), CHINA) is not None

  def short(t, used):
      return re.sub(r"[a-z][\w]*(?:\.[a-z_][\w]*)*\.([A-Z][\w.]*)", lambda m: m.group(1) if m.group(0) in used else m.group(0), t)

  # imports: unique simple names only
  names = {}
  alltypes = set()
  for iface, (ent, metacode, insts) in entries.items():
      for t in [ent, metacode] + [p.rsplit(" ", 1)[0] for ps in insts for p in ps]:
          for q in re.findall(r"[a-z][\w]*(?:\.[a-z_][\w]*)*\.[A-Z]\w*", t):
              alltypes.add(q)
  for q in alltypes:
      names.setdefault(q.rsplit(".", 1)[1], set()).add(q)
  used = {q for q in alltypes if len(names[q.rsplit(".", 1)[1]]) == 1 and q.rsplit(".", 1)[1] not in ("ClientAppScope", "MetaScopeImpl", "Metacode", "MetaProducer", "MetaScope")}
  imports = sorted(used | {"com.telsaria.china.meta.ChinaAppScope_Metacode", "org.brooth.jeta.Metacode", "org.brooth.jeta.inject.MetaProducer",
                           "org.brooth.jeta.inject.MetaScope", "org.brooth.jeta.inject.MetaScopeMetacode"})
  imports = [i for i in imports if not i.startswith(C + ".meta.") or i.count(".") > len(C.split(".")) + 1]

  def S(t): return short(t, used)

  out = ["package %s.meta;" % C, ""]
  groups = [[i for i in imports if i.startswith("com.")], [i for i in imports if i.startswith("org.")], [i for i in imports if not i.startswith(("com.", "org."))]]
  for g in groups:
      if g:
          out += ["import %s;" % i for i in g] + [""]
  out += ["/**",
          " * Wiring for ClientAppScope: the client's application-scoped producers, on top of the ones of",
          " * ChinaAppScope. Where the client replaces a framework producer, the ChinaAppScope accessor is",
          " * overridden to return the client producer, and the client producer interface extends the framework",
          " * one. Each accessor creates its producer once and caches it, so one ClientAppScope meta scope holds",
          " * one producer per entity.",
          " */",
          "@SuppressWarnings(\"ALL\")",
          "public class ClientAppScope_Metacode implements Metacode<ClientAppScope>, MetaScopeMetacode<ClientAppScope> {", "",
          "    @Override", "    public MetaScope<ClientAppScope> getMetaScope(ClientAppScope scope) {", "        return new MetaScopeImpl<ClientAppScope>(scope);", "    }", "",
          "    @Override", "    public Class<ClientAppScope> getMasterClass() {", "        return ClientAppScope.class;", "    }", ""]
  order = sorted(entries)
  for iface in order:
      ent, metacode, insts = entries[iface]
      sup = OVERRIDES.get(iface, iface if china_iface_exists(iface) else None)
      ext = ("ChinaAppScope_Metacode.%s_MetaProducer" % sup) if sup else "MetaProducer<%s>" % S(ent)
      out.append("    public interface %s_MetaProducer extends %s {" % (iface, ext))
      has_plain = any(len(ps) == 0 for ps in insts)
      if has_plain:
          out += ["        @Override", "        %s getInstance();" % S(ent), ""]
      for ps in insts:
          if ps:
              out += ["        %s getInstance(%s);" % (S(ent), ", ".join(S(p) for p in ps)), ""]
      out += ["        @Override", "        Class<? extends %s> getEntityClass();" % S(ent), "", "        @Override", "        boolean isImplemented();", "    }", ""]
  out += ["    public static class MetaScopeImpl<S extends ClientAppScope> extends ChinaAppScope_Metacode.MetaScopeImpl<S> {", ""]
  for iface in order:
      out.append("        private %s_MetaProducer %sProducer;" % (iface, iface))
  out += ["", "        public MetaScopeImpl(S scope) {", "            super(scope);", "        }", "",
          "        @Override", "        public boolean isAssignable(Class scopeClass) {", "            if (scopeClass == ClientAppScope.class) return true;",
          "            return super.isAssignable(scopeClass);", "        }", ""]
  for iface in order:
      ent, metacode, insts = entries[iface]
      sup = OVERRIDES.get(iface, iface if china_iface_exists(iface) else None)
      if sup:
          out += ["        @Override", "        public %s_MetaProducer %s_ChinaAppScope_MetaProducer() {" % (iface, sup),
                  "            return %s_ClientAppScope_MetaProducer();" % iface, "        }", ""]
      out += ["        public %s_MetaProducer %s_ClientAppScope_MetaProducer() {" % (iface, iface),
              "            if (%sProducer == null) {" % iface,
              "                synchronized (%s_MetaProducer.class) {" % iface,
              "                    if (%sProducer == null) %sProducer = new %s.MetaProducerImpl(getScope());" % (iface, iface, S(metacode)),
              "                }", "            }", "", "            return %sProducer;" % iface, "        }", ""]
  out += ["        @Override", "        public <E> MetaProducer<? extends E> getMetaProducer(Class<E> entityClass) {"]
  for iface in order:
      ent = entries[iface][0]
      out.append("            if (entityClass == %s.class) return (MetaProducer<? extends E>) %s_ClientAppScope_MetaProducer();" % (S(re.sub(r"<.*>", "", ent)), iface))
  for iface in order:
      sup = OVERRIDES.get(iface)
      if sup:
          china_ent = re.search(r"interface %s_MetaProducer extends MetaProducer<([\w.]+)>" % re.escape(sup), CHINA)
          if china_ent:
              out.append("            if (entityClass == %s.class) return (MetaProducer<? extends E>) %s_ClientAppScope_MetaProducer();" % (resolve_type(china_ent.group(1), "com.telsaria.china.meta", re.findall(r"^import ([\w.]+);", CHINA, re.M)), iface))
  out += ["            return super.getMetaProducer(entityClass);", "        }", "    }", "}", ""]
  open(OUT, "w").write("\n".join(out))
  # which producers each line of the file stands for, so that a compile error can be traced to its producer
  users = {}
  for iface, (ent, metacode, insts) in entries.items():
      for t in [ent, metacode] + [p.rsplit(" ", 1)[0] for ps in insts for p in ps]:
          for q in re.findall(r"[a-z][\w]*(?:\.[a-z_][\w]*)*\.[A-Z]\w*", t):
              users.setdefault(q, set()).add(iface)
  lines = {}
  for n, line in enumerate(out, 1):
      found = set(re.findall(r"(com_telsaria_\w+?|retrofit_\w+?)_(?:ClientAppScope_|ChinaAppScope_)?MetaProducer\b", line)) & set(entries)
      m = re.match(r"import ([\w.]+);", line)
      if m:
          found |= users.get(m.group(1), set())
      for iface in entries:
          if re.search(r"\b%s\b" % re.escape(entries[iface][1].rsplit(".", 1)[1]), line):
              found.add(iface)
      lines[n] = found
  return lines

if __name__ == "__main__":
    generate()
