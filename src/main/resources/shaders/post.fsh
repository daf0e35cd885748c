// post.fsh
uniform sampler2D colortex0;
uniform sampler2D depthtex0;
varying vec2 texcoord;

void main() {
	gl_FragColor = texture2D(colortex0, texcoord);
	gl_FragDepth = texture2D(depthtex0, texcoord).r;
}
