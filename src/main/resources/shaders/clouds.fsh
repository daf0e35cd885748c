// clouds.fsh
varying vec2 texcoord;

void main() {
	gl_FragColor = gl_Color;
}
